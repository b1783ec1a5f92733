/*
 * Immutable value that pairs an SDK Adjustment with a flag saying whether it succeeded. equals,
 * hashCode and toString are based on both fields.
 */
package app.transaction;

import com.valvonix.sdk.core.Adjustment;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionAdjustment {
    public final Adjustment adjustment;
    public final boolean isAdjustmentSuccessful;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransactionAdjustment)) {
            return false;
        }
        TransactionAdjustment transactionAdjustment = (TransactionAdjustment) other;
        // Two instances are equal only when both the adjustments are equal and the flags match.
        return Intrinsics.areEqual(this.adjustment, transactionAdjustment.adjustment) && this.isAdjustmentSuccessful == transactionAdjustment.isAdjustmentSuccessful;
    }

    public final int hashCode() {
        // The result is the adjustment's hash times 31 plus 1 if successful, else 0. For example,
        // an adjustment hash of 10 gives 311 when successful and 310 otherwise.
        int iHashCode = this.adjustment.hashCode() * 31;
        boolean z = this.isAdjustmentSuccessful;
        int i = z ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return iHashCode + i;
    }

    public final String toString() {
        return "TransactionAdjustment(adjustment=" + this.adjustment + ", isAdjustmentSuccessful=" + this.isAdjustmentSuccessful + ')';
    }

    public TransactionAdjustment(Adjustment adjustment, boolean isAdjustmentSuccessful) {
        // A null adjustment is rejected here, so hashCode can call adjustment.hashCode without a
        // null check.
        Intrinsics.checkNotNullParameter(adjustment, "adjustment");
        this.adjustment = adjustment;
        this.isAdjustmentSuccessful = isAdjustmentSuccessful;
    }
}
