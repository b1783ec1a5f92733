package app.login.flow;

import com.valvonix.swipesimple.ui.login.LoginViewModel;
import callback.ResultConsumer;
import handler.ErrorConsumer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Loads the cached session on the scheduler held in xk.a_2.c and observes it on bk.a_2.a().
 * Success posts the logging-in message and refreshes the session. Errors set purging, as does the
 * third handler, LoginRunnable of kind 0.
 */
public final class SessionLoadAction extends Lambda implements Function0 {
    public final LoginViewModel viewModel;

    public SessionLoadAction(LoginViewModel loginViewModel) {
        super(0);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        LoginViewModel loginViewModel = this.viewModel;
        lk.g_2 cachedSession = loginViewModel.sessionService.getCachedSession();
        ak.s_2 scheduler = xk.a_2.c;
        if (scheduler != null) {
            lk.n_2 subscribedOn = new lk.n_2<>(cachedSession, scheduler);
            bk.b_2 mainScheduler = bk.a_2.a();
            ak.k_2 observedOn = new lk.l_2<>(subscribedOn, mainScheduler);
            CachedSessionHandler cachedSessionHandler = new CachedSessionHandler(loginViewModel);
            ResultConsumer resultConsumer = new ResultConsumer(9, cachedSessionHandler);
            CachedSessionErrorHandler cachedSessionErrorHandler = new CachedSessionErrorHandler(loginViewModel);
            ErrorConsumer errorConsumer = new ErrorConsumer(5, cachedSessionErrorHandler);
            LoginRunnable loginRunnable = new LoginRunnable(loginViewModel, 0);
            lk.b_2 observer = new lk.b_2<>(resultConsumer, errorConsumer, loginRunnable);
            observedOn.a(observer);
            return observer;
        }
        // Reached only when that scheduler field is null. No subscription is made in that case.
        throw new NullPointerException("scheduler is null");
    }
}
