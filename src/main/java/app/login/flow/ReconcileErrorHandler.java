/*
 * Error callback that logs a failed pending-transaction reconcile with its message and returns
 * Unit. Unlike CachedSessionErrorHandler, it changes no view model state, so the failure is only
 * logged.
 */
package app.login.flow;

import com.valvonix.swipesimple.ui.login.LoginViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReconcileErrorHandler extends Lambda implements Function1 {
    public final LoginViewModel viewModel;

    public ReconcileErrorHandler(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable failure = (Throwable) obj;
        LoginViewModel loginViewModel = this.viewModel;
        loginViewModel.loggingService.error("Reconcile Pending Transactions Failed: " + failure.getMessage());
        return Unit.INSTANCE;
    }
}
