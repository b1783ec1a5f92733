/*
 * Maps the list of pending deferred transactions to true when it holds at least one entry and to
 * false when it is empty; onFirstLoad uses it, with a false fallback on error, as the third drawer
 * source.
 */
package com.valvonix.swipesimple.ui.main;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeferredTransactionsPresent extends Lambda implements Function1 {
    public static final DeferredTransactionsPresent INSTANCE = new DeferredTransactionsPresent();

    public DeferredTransactionsPresent() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Collection list2 = (List) o;
        Intrinsics.checkNotNullParameter(list2, "deferredTransactions");
        return Boolean.valueOf(!list2.isEmpty());
    }
}
