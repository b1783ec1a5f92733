/*
 * Handles a successful tip adjustment: it rebuilds the row from the updated record, dequeues the
 * adjustment and replaces the old row, which is found by the original record's transaction id.
 */
package app.batch.tip;

import kotlin.Unit;

import com.valvonix.sdk.core.TransactionRecord;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaleTipUpdatedHandler extends Lambda implements Function1 {
    public final CurrentBatchRepository batch;
    public final PendingTipAdjustment pending;

    public SaleTipUpdatedHandler(final CurrentBatchRepository batch, final PendingTipAdjustment pending) {
        super(1);
        this.batch = batch;
        this.pending = pending;
    }

    @Override
    public final Object invoke(final Object obj) {
        TransactionRecord transactionRecord = (TransactionRecord) obj;
        Intrinsics.checkNotNullExpressionValue(transactionRecord, "updatedTransactionRecord");
        final CurrentBatchRepository batch = this.batch;
        batch.getClass();
        final PendingTipAdjustment pendingTip = this.pending;
        // Mask 2 keeps only the group id; the amount comes from the updated record in cents and
        // the tip from the pending amount, and the type is SALE_WITH_NO_TIP for a zero tip and
        // SALE_WITH_TIP otherwise, e.g. 150 gives SALE_WITH_TIP.
        BatchTransaction updatedTransaction = BatchTransaction.copy(pendingTip.transaction,
                transactionRecord.getAmount().asCents(),
                pendingTip.pendingTipAmount,
                transactionRecord,
                (pendingTip.pendingTipAmount == 0
                        ? app.batch.tip.CurrentBatchTransactionType.SALE_WITH_NO_TIP
                        : app.batch.tip.CurrentBatchTransactionType.SALE_WITH_TIP),
                2);
        // Removing first means the queue no longer holds this adjustment when subscribers receive
        // the new list.
        batch.pendingAdjustments.remove(pendingTip);
        batch.updateBatchTransactions(pendingTip.transaction, updatedTransaction);
        return Unit.INSTANCE;
    }
}
