/*
 * Handles a failed tip adjustment: the error itself is ignored, the adjustment leaves the queue,
 * and its row is replaced by a copy marked SALE_WITH_TIP_ERRORED.
 */
package app.batch.tip;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SaleTipErrorHandler extends Lambda implements Function1 {
    public final CurrentBatchRepository batch;
    public final PendingTipAdjustment pending;

    public SaleTipErrorHandler(final CurrentBatchRepository batch, final PendingTipAdjustment pending) {
        super(1);
        this.batch = batch;
        this.pending = pending;
    }

    @Override
    public final Object invoke(final Object obj) {
        Throwable th = (Throwable) obj;
        final CurrentBatchRepository batch = this.batch;
        batch.getClass();

        final PendingTipAdjustment pendingTip = this.pending;
        // Mask 15 keeps amount, group id, tip and record from the original, so only the type
        // changes and the 0, 0 and null arguments go unused.
        BatchTransaction copy = BatchTransaction.copy(pendingTip.transaction,
                0,
                0,
                null,
                CurrentBatchTransactionType.SALE_WITH_TIP_ERRORED,
                15);
        batch.pendingAdjustments.remove(pendingTip);
        batch.updateBatchTransactions(pendingTip.transaction, copy);
        return Unit.INSTANCE;
    }
}
