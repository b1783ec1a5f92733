/*
 * Ties deferred-transaction handling to the offline flag. Each flag value is switch-mapped through
 * OfflineDeferredTransactionsFetcher to a Single, and that Single's result reaches
 * ProcessDeferredTransactionsHandler on the main thread. The view model hands this object to
 * addDisposable, and invoke returns the live observer as the Disposable to keep.
 */
package com.valvonix.swipesimple.ui.main;

import io.reactivex.Observable;

import app.itemcatalog.ui.FunctionAdapter;
import app.itemform.LambdaDispatcher;
import app.login.flow.DispatchingCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.mixed.ObservableSwitchMapSingle;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.schedulers.Schedulers;

public final class ConnectionStateSubscription extends Lambda implements Function0 {
    public final Observable<Boolean> isOfflineObservable;
    public final MainViewModel viewModel;

    public ConnectionStateSubscription(ObservableDistinctUntilChanged isOfflineObservable, MainViewModel model) {
        super(0);
        this.isOfflineObservable = isOfflineObservable;
        this.viewModel = model;
    }

    @Override
    public final Object invoke() {
        MainViewModel model;
        OfflineDeferredTransactionsFetcher fetcher = new OfflineDeferredTransactionsFetcher(model = this.viewModel);
        FunctionAdapter fetchMapper = new FunctionAdapter(12, fetcher);
        Observable<Boolean> isOffline = this.isOfflineObservable;
        // getClass() throws NullPointerException here if the field is null, before any operator is
        // built.
        isOffline.getClass();
        // Switch-mapping drops the Single still running for an older flag value when a newer value
        // arrives; delayErrors false means the first failure ends the whole subscription at once.
        Observable observed = new ObservableSwitchMapSingle<>(isOffline, fetchMapper, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ProcessDeferredTransactionsHandler handler = new ProcessDeferredTransactionsHandler(model);
        DispatchingCallback onNext = new DispatchingCallback(9, handler);
        DeferredTransactionsErrorHandler errorHandler = DeferredTransactionsErrorHandler.INSTANCE;
        LambdaDispatcher onError = new LambdaDispatcher(17, errorHandler);
        // An Rx error is terminal, so once DeferredTransactionsErrorHandler has run, no later flag
        // change is processed by this observer.
        LambdaObserver observer = new LambdaObserver<>(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        observed.subscribe(observer);
        return observer;
    }
}
