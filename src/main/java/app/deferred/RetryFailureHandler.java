/*
 * Records a failed processing attempt on one deferred transaction: it increments processAttempts,
 * stamps lastProcessAttemptDate with the current time and writes the record back through the
 * manager's dao.
 */
package app.deferred;

import kotlin.Unit;

import java.util.Date;

import app.transactions.DeferredTransaction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RetryFailureHandler extends Lambda implements Function1 {
    public final DeferredTransaction transaction;
    public final DeferredTransactionManager manager;

    public RetryFailureHandler(DeferredTransaction transaction, DeferredTransactionManager manager) {
        super(1);
        this.transaction = transaction;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        final DeferredTransaction deferredTxn = transaction;
        // The error is not read. The transaction object is changed in place, and after the fourth
        // failure its count reaches 4, which drops it from both retry filters.
        deferredTxn.processAttempts++;
        deferredTxn.lastProcessAttemptDate = new Date();
        manager.dao.update(deferredTxn);
        return Unit.INSTANCE;
    }
}
