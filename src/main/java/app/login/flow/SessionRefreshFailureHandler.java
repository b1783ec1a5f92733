/*
 * Function reference bound to a LoginViewModel and used by DemoSessionRefreshFlow as its error
 * callback. invoke rejects a null Throwable and forwards the error to the static
 * handleSessionRefreshFailure, with the bound view model as the receiver.
 */
package app.login.flow;

import com.valvonix.swipesimple.ui.login.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SessionRefreshFailureHandler extends FunctionReferenceImpl implements Function1 {
    public SessionRefreshFailureHandler(LoginViewModel loginViewModel) {
        super(1, loginViewModel, LoginViewModel.class, "onSessionRefreshFailure", "onSessionRefreshFailure(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Throwable p0 = (Throwable) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        LoginViewModel.handleSessionRefreshFailure((LoginViewModel) this.receiver, p0);
        return Unit.INSTANCE;
    }
}
