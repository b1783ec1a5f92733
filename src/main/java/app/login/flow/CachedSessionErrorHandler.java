/*
 * Error callback for the cached-session load in SessionLoadAction: it sets the LoginViewModel's
 * isPurging to true, logs the failure message, and returns Unit.
 */
package app.login.flow;

import com.valvonix.swipesimple.ui.login.LoginViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CachedSessionErrorHandler extends Lambda implements Function1 {
    public final LoginViewModel viewModel;

    public CachedSessionErrorHandler(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable failure = (Throwable) obj;
        LoginViewModel loginViewModel = this.viewModel;
        // The value is set directly rather than posted, since SessionLoadAction delivers its
        // callbacks on the main thread.
        loginViewModel.isPurging.setValue(Boolean.TRUE);
        loginViewModel.loggingService.error("Error getting cached session: " + failure.getMessage());
        return Unit.INSTANCE;
    }
}
