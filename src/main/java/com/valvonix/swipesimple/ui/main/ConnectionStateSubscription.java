package com.valvonix.swipesimple.ui.main;

import ak.n_2;

import app.itemcatalog.ui.FunctionAdapter;
import app.itemform.LambdaDispatcher;
import app.login.flow.DispatchingCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Ties the offline flag to deferred transactions. Each offline value goes to
 * OfflineDeferredTransactionsFetcher, and the results reach ProcessDeferredTransactionsHandler.
 */
public final class ConnectionStateSubscription extends Lambda implements Function0 {
    public final n_2<Boolean> isOfflineObservable;
    public final MainViewModel viewModel;

    public ConnectionStateSubscription(nk.g_2 isOfflineObservable, MainViewModel model) {
        super(0);
        this.isOfflineObservable = isOfflineObservable;
        this.viewModel = model;
    }

    @Override
    public final Object invoke() {
        MainViewModel model;
        OfflineDeferredTransactionsFetcher fetcher = new OfflineDeferredTransactionsFetcher(model = this.viewModel);
        FunctionAdapter fetchMapper = new FunctionAdapter(12, fetcher);
        n_2<Boolean> isOffline = this.isOfflineObservable;
        isOffline.getClass();
        n_2 observed = new mk.d_2<>(isOffline, fetchMapper).s(xk.a_2.c).m(bk.a_2.a());
        ProcessDeferredTransactionsHandler handler = new ProcessDeferredTransactionsHandler(model);
        DispatchingCallback onNext = new DispatchingCallback(9, handler);
        DeferredTransactionsErrorHandler errorHandler = DeferredTransactionsErrorHandler.INSTANCE;
        // Errors go to DeferredTransactionsErrorHandler. The returned observer is the subscription
        // handed back to the caller.
        LambdaDispatcher onError = new LambdaDispatcher(17, errorHandler);
        ik.j_2 observer = new ik.j_2<>(onNext, onError);
        observed.a(observer);
        return observer;
    }
}
