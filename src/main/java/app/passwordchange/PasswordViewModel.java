/*
 * Holds the snapshot state behind the password screen: the two password texts, their visibility
 * flags, the editable flag, the logged-in user and the result of the latest session request.
 * Composable items read these MutableState fields during composition and callbacks write them, so
 * each write recomposes the items that read it. The constructor sets every initial value. The
 * logging and password services are stored in fields, but this class never calls them itself.
 */
package app.passwordchange;

import androidx.lifecycle.ViewModel;
import app.result.ApiResult;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;
import app.di.RemoteLogger;
import kotlin.jvm.internal.Intrinsics;
import app.password.PasswordApiPair;
import androidx.compose.runtime.MutableState;
import app.samples.ThresholdCounter;
import session.SessionRepository;
import androidx.compose.runtime.SnapshotStateKt;

public final class PasswordViewModel extends ViewModel {
    public final RemoteLogger loggingService;
    public final PasswordApiPair passwordService;
    public final MutableState newPassword;
    public final MutableState confirmPassword;
    public final MutableState showNewPassword;
    public final MutableState showConfirmPassword;
    public final MutableState isEditable;
    public final MutableState loggedInUser;
    /**
     * Starts as Loading; SubmitPasswordAction sets it to Idle before each update is launched.
     */
    public final MutableState sessionResult;

    /**
     * Every dependency is null-checked before any state is created. Neither demoService nor
     * sessionService is stored, so the demo check runs only once, here.
     */
    public PasswordViewModel(ThresholdCounter demoService, RemoteLogger loggingService, PasswordApiPair passwordService, SessionRepository sessionService) {
        Intrinsics.checkNotNullParameter(demoService, "demoService");
        Intrinsics.checkNotNullParameter(loggingService, "loggingService");
        Intrinsics.checkNotNullParameter(passwordService, "passwordService");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        this.loggingService = loggingService;
        this.passwordService = passwordService;
        // With structuralEqualityPolicy, writing a value equal by equals, such as the text already
        // held, does not invalidate readers.
        this.newPassword = SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.confirmPassword = SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // Both visibility flags start as false, so both fields begin with their text hidden.
        Boolean hidden = Boolean.FALSE;
        this.showNewPassword = SnapshotStateKt.mutableStateOf(hidden, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.showConfirmPassword = SnapshotStateKt.mutableStateOf(hidden, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // Password fields are read-only while the demo service reports demo mode.
        this.isEditable = SnapshotStateKt.mutableStateOf(Boolean.valueOf(!demoService.isActive()), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // Read once from SessionRepository's static accessor. The value may be null, which
        // LoggedInUserName then shows as empty text.
        this.loggedInUser = SnapshotStateKt.mutableStateOf(SessionRepository.currentSessionIdentifier(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.sessionResult = SnapshotStateKt.mutableStateOf(ApiResult.Loading.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Typed setter for the session result; a null argument throws before the state changes.
     */
    public final void setSessionResult(ApiResult<Session, ApiErrors> apiResult) {
        Intrinsics.checkNotNullParameter(apiResult, "<set-?>");
        this.sessionResult.setValue(apiResult);
    }
}
