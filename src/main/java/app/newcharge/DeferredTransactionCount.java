/*
 * Kotlin one-argument function that maps a list of deferred transactions to its size as a boxed
 * Integer. A null list is rejected and an empty one gives 0.
 */
package app.newcharge;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeferredTransactionCount extends Lambda implements Function1 {
    public static final DeferredTransactionCount instance = new DeferredTransactionCount();

    public DeferredTransactionCount() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "deferredTransactions");
        return Integer.valueOf(list.size());
    }
}
