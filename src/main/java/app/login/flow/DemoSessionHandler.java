/*
 * Takes the session from the demo login and passes a new DemoSessionRefreshFlow, with demoMode set
 * to true, to the view model's addDisposable.
 */
package app.login.flow;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;
import com.valvonix.swipesimple.ui.login.LoginViewModel;

import app.config.Environment2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DemoSessionHandler extends Lambda implements Function1 {
    public final LoginViewModel viewModel;

    public DemoSessionHandler(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Session demoSession = (Session) o;
        Intrinsics.checkNotNullExpressionValue(demoSession, "demoSession");
        LoginViewModel viewModel = this.viewModel;
        Environment2 value = viewModel.appEnvironmentService.environment.getValue();
        // If no environment has been emitted yet, the value is null and the session is dropped
        // without a refresh or an error.
        if (value != null) {
            viewModel.addDisposable(new DemoSessionRefreshFlow(viewModel, demoSession, value, true));
        }
        return Unit.INSTANCE;
    }
}
