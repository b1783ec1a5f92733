package com.valvonix.swipesimple.ui.main;

import ak.n_2;

import app.login.flow.DispatchingCallback;
import app.navdrawer.DrawerItemsCombiner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nk.a0_2;
import nk.w_2;

/**
 * Builds the drawer item stream from seven boolean sources plus four fixed flags, and subscribes
 * DrawerItemsObserver to it.
 */
public final class MerchantStateCombiner extends Lambda implements Function0 {
    public final n_2<Boolean> canProcessTransactionsObserver;
    public final n_2<Boolean> canHaveBatchObserver;
    public final n_2<Boolean> hasDeferredObserver;
    public final n_2<Boolean> source4Observer;
    public final n_2<Boolean> source5Observer;
    public final n_2<Boolean> isByodObserver;
    public final n_2<Boolean> source7Observer;
    /**
     * MainViewModel fills restricted, limited, offline and catalogDisabled with isChargeOnly,
     * isTerminalTest, isDemoMode and isSmallScreen, in that order.
     */
    public final boolean restricted;
    public final boolean limited;
    public final boolean offline;
    public final boolean catalogDisabled;
    public final MainViewModel viewModel;

    public MerchantStateCombiner(a0_2 merchantAccountCanProcessTransactionsObserver, w_2 merchantAccountCanHaveCurrentBatchObserver, a0_2 hasDeferredTransactionsObservable, mk.e source4, mk.e source5, w_2 isActiveMerchantAccountByod, mk.e source7, boolean z, boolean z2, boolean z3, boolean z4, MainViewModel model) {
        super(0);
        this.canProcessTransactionsObserver = merchantAccountCanProcessTransactionsObserver;
        this.canHaveBatchObserver = merchantAccountCanHaveCurrentBatchObserver;
        this.hasDeferredObserver = hasDeferredTransactionsObservable;
        this.source4Observer = source4;
        this.source5Observer = source5;
        this.isByodObserver = isActiveMerchantAccountByod;
        this.source7Observer = source7;
        this.restricted = z;
        this.limited = z2;
        this.offline = z3;
        this.catalogDisabled = z4;
        this.viewModel = model;
    }

    @Override
    public final Object invoke() {
        n_2<Boolean> canProcessTransactions = this.canProcessTransactionsObserver;
        Intrinsics.e(canProcessTransactions, "merchantAccountCanProcessTransactionsObserver");
        n_2<Boolean> canHaveBatch = this.canHaveBatchObserver;
        Intrinsics.e(canHaveBatch, "merchantAccountCanHaveCurrentBatchObserver");
        n_2<Boolean> hasDeferred = this.hasDeferredObserver;
        Intrinsics.e(hasDeferred, "hasDeferredTransactionsObserver");
        n_2<Boolean> isByod = this.isByodObserver;
        Intrinsics.e(isByod, "isActiveMerchantAccountByod");
        DrawerItemsCombiner lambda = new DrawerItemsCombiner<>(this.restricted, this.limited, this.offline, this.catalogDisabled);
        n_2<Boolean> source4 = this.source4Observer;
        // A missing source fails here with a NullPointerException naming it, before anything is
        // subscribed.
        if (source4 == null) {
            throw new NullPointerException("source4 is null");
        }
        n_2<Boolean> source5 = this.source5Observer;
        if (source5 == null) {
            throw new NullPointerException("source5 is null");
        }
        n_2<Boolean> source7 = this.source7Observer;
        if (source7 == null) {
            throw new NullPointerException("source7 is null");
        }
        // Source order decides which value reaches which position of DrawerItemsCombiner. Moving
        // one changes which flag drives which drawer item.
        n_2 combined = n_2.e(new gk.a_2.e<>(lambda), ak.g_2.a, canProcessTransactions, canHaveBatch, hasDeferred, source4, source5, isByod, source7);
        Intrinsics.b(combined, "Observable.combineLatest\u20262, t3, t4, t5, t6, t7) })");
        n_2 observed = combined.s(xk.a_2.c).m(bk.a_2.a());
        DrawerItemsObserver drawerItemsObserver = new DrawerItemsObserver(this.viewModel);
        return observed.p(new DispatchingCallback(7, drawerItemsObserver));
    }
}
