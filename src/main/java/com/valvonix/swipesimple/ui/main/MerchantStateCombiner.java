/*
 * Combines seven Boolean streams and four fixed flags into the navigation drawer item list. invoke
 * passes the flags to a DrawerItemsCombiner and feeds the seven streams to combineLatest. Each
 * resulting list reaches DrawerItemsObserver on the main thread, which writes it into the view
 * model. The returned Disposable is the only handle on this subscription.
 */
package com.valvonix.swipesimple.ui.main;

import io.reactivex.Observable;

import app.login.flow.DispatchingCallback;
import app.navdrawer.DrawerItemsCombiner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.schedulers.Schedulers;

public final class MerchantStateCombiner extends Lambda implements Function0 {
    public final Observable<Boolean> canProcessTransactionsObserver;
    public final Observable<Boolean> canHaveBatchObserver;
    public final Observable<Boolean> hasDeferredObserver;
    public final Observable<Boolean> source4Observer;
    public final Observable<Boolean> source5Observer;
    public final Observable<Boolean> isByodObserver;
    public final Observable<Boolean> source7Observer;
    /**
     * These four flags are fixed at construction, so a change to any of them needs a new combiner
     * and subscription.
     */
    public final boolean restricted;
    public final boolean limited;
    public final boolean offline;
    public final boolean catalogDisabled;
    public final MainViewModel viewModel;

    public MerchantStateCombiner(Observable merchantAccountCanProcessTransactionsObserver, ObservableMap merchantAccountCanHaveCurrentBatchObserver, Observable hasDeferredTransactionsObservable, SingleFlatMapObservable source4, SingleFlatMapObservable source5, ObservableMap isActiveMerchantAccountByod, SingleFlatMapObservable source7, boolean restricted, boolean limited, boolean offline, boolean catalogDisabled, MainViewModel model) {
        super(0);
        this.canProcessTransactionsObserver = merchantAccountCanProcessTransactionsObserver;
        this.canHaveBatchObserver = merchantAccountCanHaveCurrentBatchObserver;
        this.hasDeferredObserver = hasDeferredTransactionsObservable;
        this.source4Observer = source4;
        this.source5Observer = source5;
        this.isByodObserver = isActiveMerchantAccountByod;
        this.source7Observer = source7;
        this.restricted = restricted;
        this.limited = limited;
        this.offline = offline;
        this.catalogDisabled = catalogDisabled;
        this.viewModel = model;
    }

    @Override
    public final Object invoke() {
        Observable<Boolean> canProcessTransactions = this.canProcessTransactionsObserver;
        Intrinsics.checkNotNullExpressionValue(canProcessTransactions, "merchantAccountCanProcessTransactionsObserver");
        Observable<Boolean> canHaveBatch = this.canHaveBatchObserver;
        Intrinsics.checkNotNullExpressionValue(canHaveBatch, "merchantAccountCanHaveCurrentBatchObserver");
        Observable<Boolean> hasDeferred = this.hasDeferredObserver;
        Intrinsics.checkNotNullExpressionValue(hasDeferred, "hasDeferredTransactionsObserver");
        Observable<Boolean> isByod = this.isByodObserver;
        Intrinsics.checkNotNullExpressionValue(isByod, "isActiveMerchantAccountByod");
        DrawerItemsCombiner lambda = new DrawerItemsCombiner<>(this.restricted, this.limited, this.offline, this.catalogDisabled);
        Observable<Boolean> source4 = this.source4Observer;
        // The three flag-backed sources are checked here by hand, the other four above; a null
        // throws before any subscription starts.
        if (source4 == null) {
            throw new NullPointerException("source4 is null");
        }
        Observable<Boolean> source5 = this.source5Observer;
        if (source5 == null) {
            throw new NullPointerException("source5 is null");
        }
        Observable<Boolean> source7 = this.source7Observer;
        if (source7 == null) {
            throw new NullPointerException("source7 is null");
        }
        // combineLatest emits nothing until all seven sources have emitted at least once, then
        // re-emits with the latest seven values whenever any one changes; argument order fixes
        // which value DrawerItemsCombiner receives in each position. Example: a new capability
        // list refreshes the first two values and reuses the other five. An error reaching
        // combineLatest from any source ends the whole stream.
        Observable combined = Observable.combineLatest(io.reactivex.internal.functions.Functions.toFunction(lambda), Flowable.bufferSize(), canProcessTransactions, canHaveBatch, hasDeferred, source4, source5, isByod, source7);
        Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest\u20262, t3, t4, t5, t6, t7) })");
        // Combining runs on the io scheduler, while DrawerItemsObserver runs on the main thread,
        // where its LiveData setValue calls are made.
        Observable observed = combined.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DrawerItemsObserver drawerItemsObserver = new DrawerItemsObserver(this.viewModel);
        return observed.subscribe(new DispatchingCallback(7, drawerItemsObserver));
    }
}
