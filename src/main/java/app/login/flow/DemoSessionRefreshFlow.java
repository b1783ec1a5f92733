/*
 * Finishes a login with a session that has already been obtained. It runs a feature-flag InitTask
 * for the session and environment, then SetLoadingCallable with the demo flag, then the
 * Completable that BackgroundTask produces for the session, all on an I/O thread. On the main
 * thread, LoginRunnable runs on success and SessionRefreshFailureHandler runs on error, and
 * ViewModelAction runs after either. invoke subscribes at once and returns the observer as the
 * cancel handle.
 */
package app.login.flow;

import mapping.MapFunction;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;
import com.valvonix.swipesimple.ui.login.LoginViewModel;

import app.config.Environment2;
import app.featureflag.InitTask;
import app.featureflag.FeatureFlagRepository;
import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.background.BackgroundTask;
import app.accountoverview.ViewModelAction;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.schedulers.Schedulers;

public final class DemoSessionRefreshFlow extends Lambda implements Function0 {
    public final LoginViewModel viewModel;
    public final Session session;
    public final Environment2 appEnvironment;
    /**
     * Passed to SetLoadingCallable; DemoSessionHandler always sets it to true.
     */
    public final boolean demoMode;

    public DemoSessionRefreshFlow(LoginViewModel loginViewModel, Session session, Environment2 appEnvironment, boolean demoMode) {
        super(0);
        this.viewModel = loginViewModel;
        this.session = session;
        this.appEnvironment = appEnvironment;
        this.demoMode = demoMode;
    }

    @Override
    public final Object invoke() {
        LoginViewModel viewModel = this.viewModel;
        FeatureFlagRepository featureFlagService = viewModel.featureFlagService;
        Session session = this.session;
        Intrinsics.checkNotNullParameter(session, "session");
        Environment2 appEnvironment = this.appEnvironment;
        Intrinsics.checkNotNullParameter(appEnvironment, "appEnvironment");
        // InitTask is used as a Callable, so the config fetch does nothing until the chain is
        // subscribed on the I/O thread.
        InitTask configFetch = new InitTask(session, appEnvironment, "7.3.1", featureFlagService, 0);
        Completable fetchConfig = new CompletableFromCallable(configFetch);
        SetLoadingCallable sessionSetup = new SetLoadingCallable(viewModel, this.demoMode);
        // SetLoadingCallable runs only after the config fetch completes. A failure in the fetch
        // skips it and every step after it.
        Completable setup = fetchConfig.andThen(new CompletableFromCallable(sessionSetup));
        BackgroundTask sessionTask = new BackgroundTask(viewModel, 4, session);
        // CompletableDefer calls BackgroundTask only when this step is reached, so the session
        // Completable is built after the first two steps succeed rather than when the chain is
        // assembled.
        Completable scheduled = setup.andThen(new CompletableDefer((Callable) sessionTask)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ViewModelAction listener = new ViewModelAction(viewModel, 2);
        // DoFinally runs ViewModelAction once after completion, error or disposal.
        Completable observed = new CompletableDoFinally(scheduled, listener);
        LoginRunnable onComplete = new LoginRunnable(viewModel, 1);
        SessionRefreshFailureHandler failureHandler = new SessionRefreshFailureHandler(viewModel);
        MapFunction onError = new MapFunction(11, failureHandler);
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        observed.subscribe(observer);
        return observer;
    }
}
