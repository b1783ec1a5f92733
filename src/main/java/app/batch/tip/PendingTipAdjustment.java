/*
 * Pairs a requested tip amount with the batch transaction it applies to. Value equality over both
 * fields lets the handlers remove it from the repository queue by equality.
 */
package app.batch.tip;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a pending tip adjustment
 */
public final class PendingTipAdjustment {
    public final int pendingTipAmount;
    public final BatchTransaction transaction;

    public PendingTipAdjustment(int pendingTipAmount, BatchTransaction transaction) {
        this.pendingTipAmount = pendingTipAmount;
        this.transaction = transaction;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PendingTipAdjustment)) return false;

        PendingTipAdjustment that = (PendingTipAdjustment) o;
        return this.pendingTipAmount == that.pendingTipAmount
                && Intrinsics.areEqual(this.transaction, that.transaction);
    }

    @Override
    public final int hashCode() {
        // Folds the tip with the transaction's hash, e.g. a tip of 150 contributes 4650,
        // consistent with equals; it throws if transaction is null.
        return pendingTipAmount * 31
                + this.transaction.hashCode();
    }

    @Override
    public final String toString() {
        return "CurrentBatchPendingTipAdjustment(pendingTipAmount=" + this.pendingTipAmount + ", transaction=" + this.transaction + ")";
    }
}
