/*
 * Maps a list of deferred transactions to true when it is non-empty and to false when it is empty;
 * a null list fails the parameter check before isEmpty is reached.
 */
package com.valvonix.swipesimple.ui.main;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HasDeferredTransactions extends Lambda implements Function1 {
    public static final HasDeferredTransactions INSTANCE = new HasDeferredTransactions();

    public HasDeferredTransactions() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Collection list2 = (List) o;
        Intrinsics.checkNotNullParameter(list2, "deferredTransactions");
        return Boolean.valueOf(!list2.isEmpty());
    }
}
