package com.valvonix.swipesimple.ui.pending_transaction;

import app.transactions.DeferredTransaction;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeferredTransactionSorter extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final DeferredTransactionSorter INSTANCE = new DeferredTransactionSorter();

    public DeferredTransactionSorter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        List deferredTransactions = (List)obj;
        Intrinsics.checkNotNullParameter(deferredTransactions, "deferredTransactions");
        // The sorted result is what gets published; the list received from the service is used
        // only as input.
        // Newest first, so each date header starts with that day's latest transaction.
        return CollectionsKt.sortedWith((List<DeferredTransaction>) deferredTransactions, (first, second) -> second.createDate.compareTo(first.createDate));
    }
}
