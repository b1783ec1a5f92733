/*
 * Kotlin one-argument function that maps a cart snapshot to the int in amounts.totalAmount, shared
 * through one static instance.
 */
package app.newcharge;

import app.cart.AdjustmentSnapshot;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Exposes the cart total amount as an Integer. A null summary is rejected.
 */
public final class CartItemCountSelector extends Lambda implements Function1 {
    public static final CartItemCountSelector instance = new CartItemCountSelector();

    public CartItemCountSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // A null argument passes this cast and is stopped by the next check, while an argument of
        // any other type fails the cast first with ClassCastException.
        AdjustmentSnapshot adjustmentSnapshot = (AdjustmentSnapshot) o;
        Intrinsics.checkNotNullParameter(adjustmentSnapshot, "cartSummary");
        return Integer.valueOf(adjustmentSnapshot.amounts.totalAmount);
    }
}
