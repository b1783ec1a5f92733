/*
 * A function bound to a repository and run when an adjustment begins: it advances the shared
 * progress index, publishes progress and swaps the row for a copy marked SALE_WITH_TIP_PENDING.
 */
package app.batch.tip;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class TipAdjustmentStartFunction extends FunctionReference implements Function1 {
    public TipAdjustmentStartFunction(final CurrentBatchRepository batch) {
        super(1, batch, CurrentBatchRepository.class, "onTipAdjustmentProcessingStart", "onTipAdjustmentProcessingStart(Lcom/valvonix/swipesimple/ui/current_batch/CurrentBatchPendingTipAdjustment;)V", 0);
    }

    @Override
    public final Object invoke(final Object obj) {
        PendingTipAdjustment pending = (PendingTipAdjustment) obj;
        Intrinsics.checkNotNullParameter(pending, "p0");
        // The receiver is the repository given to the constructor, since FunctionReference stores
        // its bound receiver.
        final CurrentBatchRepository batch = (CurrentBatchRepository) this.receiver;
        app.batch.tip.BatchProgress progress = batch.progress;
        progress.updateProgress(progress.totalCount.get(), progress.currentIndex.incrementAndGet());
        final BatchTransaction transaction = pending.transaction;
        // Mask 15 keeps every field but the type, so the 0, 0 and null arguments are ignored.
        batch.updateBatchTransactions(transaction, BatchTransaction.copy(transaction,
                0,
                0,
                null,
                CurrentBatchTransactionType.SALE_WITH_TIP_PENDING,
                15));
        return Unit.INSTANCE;
    }
}
