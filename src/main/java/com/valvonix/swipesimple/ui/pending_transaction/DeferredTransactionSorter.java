package com.valvonix.swipesimple.ui.pending_transaction;

import comparators.TransactionComparator;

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
        return CollectionsKt.f1(deferredTransactions, new TransactionComparator<>());
    }
}
