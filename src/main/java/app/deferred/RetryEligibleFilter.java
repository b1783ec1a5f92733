/*
 * Keeps the deferred transactions that still have retries left: fewer than four attempts and
 * created within the last 30 days, with no backoff by last-attempt time. Input order is kept, and
 * an empty list yields an empty list.
 */
package app.deferred;

import java.util.ArrayList;
import java.util.List;

import app.transactions.DeferredTransaction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryEligibleFilter extends Lambda implements Function1 {
    public final DeferredTransactionManager manager;

    public RetryEligibleFilter(DeferredTransactionManager manager) {
        super(1);
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        Iterable deferredTransactions = (List) obj;
        Intrinsics.checkNotNullParameter(deferredTransactions, "deferredTransactions");
        ArrayList result = new ArrayList();
        for (Object t : deferredTransactions) {
            DeferredTransaction deferredTxn = (DeferredTransaction) t;
            DeferredTransactionManager deferredTxManager = this.manager;
            deferredTxManager.getClass();
            // This is the exact opposite of the test in UnsentTransactionFilter, so each record
            // lands in exactly one of the two results.
            if (!(deferredTxn.processAttempts >= 4) && !DeferredTransactionManager.isStale(deferredTxn, deferredTxManager)) {
                result.add(t);
            }
        }
        return result;
    }
}
