/*
 * Narrows a list of deferred transactions to those that may be retried now. It combines the
 * attempt cap and the 30-day staleness rule with a three-hour wait that starts applying from the
 * second attempt. Input order is kept and a new list is returned.
 */
package app.deferred;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.transactions.DeferredTransaction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpiredTransactionFilter extends Lambda implements Function1 {
    public final DeferredTransactionManager manager;

    public ExpiredTransactionFilter(DeferredTransactionManager manager) {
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
            // Fewer than two attempts retry right away; later ones wait three hours after the last attempt
            boolean shouldRetry = deferredTxn.processAttempts >= 0 && deferredTxn.processAttempts < 2;
            // A negative attempt count also fails the first test, so it falls back to the time
            // check as well.
            if (!shouldRetry) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.HOUR_OF_DAY, -3);
                Date backoffThresholdDate = calendar.getTime();

                // A record with no last-attempt date counts as due. Example: 3 attempts with the
                // last one two hours ago is held back, and the same record four hours after its
                // last attempt passes.
                shouldRetry = deferredTxn.lastProcessAttemptDate == null
                        || deferredTxn.lastProcessAttemptDate.before(backoffThresholdDate);
            }

            // Even when due, a record with four or more attempts or one older than 30 days is
            // dropped, so a record with 4 attempts never appears here.
            if (shouldRetry
                    && !(deferredTxn.processAttempts >= 4)
                    && !DeferredTransactionManager.isStale(deferredTxn, deferredTxManager)) {
                result.add(t);
            }
        }
        return result;
    }
}
