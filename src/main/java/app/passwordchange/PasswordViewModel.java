package app.passwordchange;

import androidx.lifecycle.ViewModel;
import api.ApiResult;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;
import app.di.RemoteLogger;
import kotlin.jvm.internal.Intrinsics;
import app.password.PasswordApiPair;
import s0.n1_2;
import app.samples.ThresholdCounter;
import session.SessionRepository;

/**
 * Holds the screen state. All four services are null-checked, but only the logger and the password
 * service are kept.
 */
public final class PasswordViewModel extends ViewModel {
    public final RemoteLogger loggingService;
    public final PasswordApiPair passwordService;
    public final n1_2 newPassword;
    public final n1_2 confirmPassword;
    public final n1_2 showNewPassword;
    public final n1_2 showConfirmPassword;
    public final n1_2 isEditable;
    public final n1_2 loggedInUser;
    public final n1_2 sessionResult;

    public PasswordViewModel(ThresholdCounter demoService, RemoteLogger loggingService, PasswordApiPair passwordService, SessionRepository sessionService) {
        Intrinsics.checkNotNullParameter(demoService, "demoService");
        Intrinsics.checkNotNullParameter(loggingService, "loggingService");
        Intrinsics.checkNotNullParameter(passwordService, "passwordService");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        this.loggingService = loggingService;
        this.passwordService = passwordService;
        // Both fields start empty and both visibility flags start false.
        this.newPassword = a0.p.N("");
        this.confirmPassword = a0.p.N("");
        Boolean hidden = Boolean.FALSE;
        this.showNewPassword = a0.p.N(hidden);
        this.showConfirmPassword = a0.p.N(hidden);
        // Password fields are read-only while the demo service reports demo mode.
        this.isEditable = a0.p.N(Boolean.valueOf(!demoService.isActive()));
        // Read once at construction from the current auth token, and may be null. The screen then
        // shows an empty string.
        this.loggedInUser = a0.p.N(SessionRepository.getCurrentAuthToken());
        // Starts as Loading. Submitting replaces it with Idle(0) before the update begins.
        this.sessionResult = a0.p.N(ApiResult.Loading.INSTANCE);
    }

    /**
     * Null is rejected before the stored value changes.
     */
    public final void setSessionResult(ApiResult<Session, ApiErrors> apiResult) {
        Intrinsics.checkNotNullParameter(apiResult, "<set-?>");
        this.sessionResult.setValue(apiResult);
    }
}
