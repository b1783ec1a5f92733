/*
 * Wraps TransactionController.beginTransaction as a Kotlin one-argument function, so the capture
 * chain can call it with the Transaction it emits.
 */
package app.transaction;

import com.valvonix.sdk.core.Transaction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the captured Transaction to TransactionController.beginTransaction, which stores it as the
 * active transaction.
 */
public final class CaptureTransactionStarter extends Lambda implements Function1 {
    public final TransactionController $flow;

    /**
     * Erased Function1 entry point: it casts the argument, so anything but a Transaction throws
     * ClassCastException, and it returns Unit because Function1 must return a value.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Transaction) obj);
        return Unit.INSTANCE;
    }

    public CaptureTransactionStarter(TransactionController transactionController) {
        super(1);
        this.$flow = transactionController;
    }

    public final void invoke(Transaction transaction) {
        Intrinsics.checkNotNullParameter(transaction, "p0");
        TransactionController.beginTransaction(this.$flow, transaction);
    }
}
