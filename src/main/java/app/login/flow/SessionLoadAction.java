/*
 * Builds and starts the cached-session pipeline when invoked, and returns the subscribed observer
 * so the caller holds a handle to dispose it. The lookup from sessionService is wrapped first in
 * subscribeOn and then in observeOn. Three callbacks are attached: CachedSessionHandler for a
 * value, CachedSessionErrorHandler for an error, and LoginRunnable for completion without a value.
 */
package app.login.flow;

import mapping.MapFunction;

import com.valvonix.swipesimple.ui.login.LoginViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.internal.operators.maybe.MaybeFlatten;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the cached session on the scheduler held in Schedulers.IO and observes it on AndroidSchedulers.mainThread().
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
        MaybeFlatten cachedSession = loginViewModel.sessionService.observeCurrentSession();
        Scheduler scheduler = Schedulers.io();
        // A null IO scheduler falls through to the NullPointerException at the end, before
        // anything is subscribed.
        if (scheduler != null) {
            MaybeSubscribeOn subscribedOn = new MaybeSubscribeOn<>(cachedSession, scheduler);
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            Maybe observedOn = new MaybeObserveOn<>(subscribedOn, mainScheduler);
            CachedSessionHandler cachedSessionHandler = new CachedSessionHandler(loginViewModel);
            MapFunction resultConsumer = new MapFunction(9, cachedSessionHandler);
            CachedSessionErrorHandler cachedSessionErrorHandler = new CachedSessionErrorHandler(loginViewModel);
            MapFunction errorConsumer = new MapFunction(5, cachedSessionErrorHandler);
            LoginRunnable loginRunnable = new LoginRunnable(loginViewModel, 0);
            // The third callback runs when the Maybe completes without a value, which is the case
            // where no session is cached.
            MaybeCallbackObserver observer = new MaybeCallbackObserver<>(resultConsumer, errorConsumer, loginRunnable);
            // Subscribing starts the work: the lookup runs on an IO thread and the handlers run on
            // the main thread, which lets them set view model values directly.
            observedOn.subscribe(observer);
            // The returned MaybeCallbackObserver is a Disposable; disposing it drops any callbacks
            // still pending.
            return observer;
        }
        throw new NullPointerException("scheduler is null");
    }
}
