package app.login.flow;

import com.valvonix.swipesimple.ui.login.LoginViewModel;

import base.MapFunctionAdapter;
import callbacks.CallbackAdapter;
import consumers.ConsumerAdapter;
import demo.DemoUserExtractor;
import handlers.HandlerAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Demo login: fetch a demo user, sign in with its credentials, then start the demo refresh flow
 * with the resulting session.
 */
public final class DemoLoginFlow extends Lambda implements Function0 {
    public final LoginViewModel viewModel;

    public DemoLoginFlow(LoginViewModel loginViewModel) {
        super(0);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        LoginViewModel loginViewModel = this.viewModel;
        ak.t_2 demoUserRequest = loginViewModel.companyService.api.getDemoUser();
        DemoUserExtractor extractor = DemoUserExtractor.INSTANCE;
        MapFunctionAdapter extractAdapter = new MapFunctionAdapter(9, extractor);
        ok.k_2 demoUser = new ok.k_2<>(demoUserRequest, extractAdapter);
        DemoUserLoginMapper loginMapper = new DemoUserLoginMapper(loginViewModel);
        CallbackAdapter loginAdapter = new CallbackAdapter(7, loginMapper);
        ok.u_2 login = new ok.k_2<>(demoUser, loginAdapter).m(xk.a_2.c);
        bk.b_2 mainThread = bk.a_2.a();
        ok.r_2 observed = new ok.r_2<>(login, mainThread);
        DemoLoggingInMessageHandler messageHandler = new DemoLoggingInMessageHandler(loginViewModel);
        // The demo logging-in message is posted when the chain is subscribed, before any result
        // arrives.
        ConsumerAdapter onSubscribe = new ConsumerAdapter(6, messageHandler);
        ak.t_2 session = new ok.h_2<>(observed, onSubscribe);
        DemoSessionHandler sessionHandler = new DemoSessionHandler(loginViewModel);
        HandlerAdapter onSuccess = new HandlerAdapter(2, sessionHandler);
        LoginErrorHandler errorHandler = new LoginErrorHandler(loginViewModel);
        // Kind 1 has no case in apply, but this is used as a Consumer, and accept ignores kind.
        DispatchingCallback onError = new DispatchingCallback(1, errorHandler);
        ik.g_2 observer = new ik.g_2<>(onSuccess, onError);
        session.b(observer);
        return observer;
    }
}
