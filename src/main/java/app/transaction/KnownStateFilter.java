/*
 * Stateless predicate that passes every flow state except UNKNOWN. A null state also passes. The
 * single shared INSTANCE can be reused everywhere.
 */
package app.transaction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KnownStateFilter extends Lambda implements Function1 {
    public static final KnownStateFilter INSTANCE = new KnownStateFilter();

    @Override
    public final Object invoke(Object state) {
        TransactionState2 flowState = (TransactionState2) state;
        return flowState != TransactionState2.UNKNOWN;
    }

    public KnownStateFilter() {
        super(1);
    }
}
