/*
 * Kotlin one-argument predicate over a cart snapshot, shared through a single static instance.
 */
package app.newcharge;

import app.cart.AdjustmentSnapshot;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CartHasItemsCheck extends Lambda implements Function1 {
    public static final CartHasItemsCheck instance = new CartHasItemsCheck();

    public CartHasItemsCheck() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        AdjustmentSnapshot adjustmentSnapshot = (AdjustmentSnapshot) o;
        Intrinsics.checkNotNullParameter(adjustmentSnapshot, "cartSummary");
        // The result is boxed because Function1 returns Object, and an empty itemSummaries list
        // gives false.
        return Boolean.valueOf(adjustmentSnapshot.itemSummaries.size() > 0);
    }
}
