/*
 * Selects the deferred transactions that will no longer be retried: those with four or more
 * attempts or created more than 30 days ago. It is the complement of RetryEligibleFilter, keeps
 * input order and returns a new list.
 */
package app.deferred;

import java.util.ArrayList;
import java.util.List;

import app.transactions.DeferredTransaction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnsentTransactionFilter extends Lambda implements Function1 {
    public final DeferredTransactionManager manager;

    public UnsentTransactionFilter(DeferredTransactionManager manager) {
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
            // Example: a record from yesterday with 4 attempts qualifies, and so does a record
            // from 31 days ago with 1 attempt.
            if (deferredTxn.processAttempts >= 4
                    || DeferredTransactionManager.isStale(deferredTxn, deferredTxManager)) {
                result.add(t);
            }
        }
        return result;
    }
}
