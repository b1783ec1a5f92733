/*
 * Logs in with a demo account. It fetches the demo user from the company API, passes the response
 * through ResponseValidator, and signs in with that user's credentials through
 * DemoUserLoginMapper. The resulting session goes to DemoSessionHandler on the main thread, and
 * any error in the chain goes to LoginErrorHandler. A logging-in message is posted when the chain
 * is subscribed. invoke subscribes immediately and returns the observer so the caller can dispose
 * it.
 */
package app.login.flow;

import mapping.MapFunction;

import com.valvonix.swipesimple.ui.login.LoginViewModel;

import session.ResponseValidator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

public final class DemoLoginFlow extends Lambda implements Function0 {
    public final LoginViewModel viewModel;

    public DemoLoginFlow(LoginViewModel loginViewModel) {
        super(0);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        LoginViewModel loginViewModel = this.viewModel;
        Single demoUserRequest = loginViewModel.companyService.api.getDemoUser();
        ResponseValidator extractor = ResponseValidator.INSTANCE;
        MapFunction extractAdapter = new MapFunction(9, extractor);
        SingleFlatMap demoUser = new SingleFlatMap<>(demoUserRequest, extractAdapter);
        DemoUserLoginMapper loginMapper = new DemoUserLoginMapper(loginViewModel);
        MapFunction loginAdapter = new MapFunction(7, loginMapper);
        // subscribeOn applies to everything upstream, so both the demo-user request and the login
        // call run on an I/O thread.
        Single login = new SingleFlatMap<>(demoUser, loginAdapter).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // The switch to the main thread comes before the handlers, so DemoSessionHandler and
        // LoginErrorHandler both run there.
        SingleObserveOn observed = new SingleObserveOn<>(login, mainThread);
        DemoLoggingInMessageHandler messageHandler = new DemoLoggingInMessageHandler(loginViewModel);
        MapFunction onSubscribe = new MapFunction(6, messageHandler);
        // DoOnSubscribe wraps the whole chain, so the message is posted as soon as subscribe is
        // called, before any network result arrives.
        Single session = new SingleDoOnSubscribe<>(observed, onSubscribe);
        DemoSessionHandler sessionHandler = new DemoSessionHandler(loginViewModel);
        MapFunction onSuccess = new MapFunction(2, sessionHandler);
        LoginErrorHandler errorHandler = new LoginErrorHandler(loginViewModel);
        DispatchingCallback onError = new DispatchingCallback(1, errorHandler);
        // ConsumerSingleObserver takes the success consumer first and the error consumer second.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        session.subscribe(observer);
        return observer;
    }
}
