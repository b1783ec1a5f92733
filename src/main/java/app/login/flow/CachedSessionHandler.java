/*
 * Success callback for the cached-session load. It posts the logging-in message to the view model.
 * Then, if an app environment value is currently known, it queues a DemoSessionRefreshFlow for
 * that session and environment through addDisposable.
 */
package app.login.flow;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import app.config.Environment2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CachedSessionHandler extends Lambda implements Function1 {
    public final LoginViewModel viewModel;

    public CachedSessionHandler(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Session session = (Session) obj;
        LoginViewModel loginViewModel = this.viewModel;
        String string = loginViewModel.getApp().getString(R.string.logging_in);
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.string.logging_in)");
        loginViewModel.messageEvent.postValue(string);
        Intrinsics.checkNotNullExpressionValue(session, "cachedSession");
        Environment2 environment = loginViewModel.appEnvironmentService.environment.getValue();
        // With no environment value yet, only the message is posted and no refresh flow is queued
        // from here.
        if (environment != null) {
            loginViewModel.addDisposable(new DemoSessionRefreshFlow(loginViewModel, session, environment, false));
        }
        return Unit.INSTANCE;
    }
}
