/*
 * Error consumer for DemoLoginFlow. It calls triggerDismiss before postError, passing null as the
 * first argument and the thrown error as the second.
 */
package app.login.flow;

import com.valvonix.swipesimple.ui.login.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginErrorHandler extends Lambda implements Function1 {
    public final LoginViewModel viewModel;

    public LoginErrorHandler(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable error = (Throwable) o;
        LoginViewModel viewModel = this.viewModel;
        viewModel.triggerDismiss();
        viewModel.postError(null, error);
        return Unit.INSTANCE;
    }
}
