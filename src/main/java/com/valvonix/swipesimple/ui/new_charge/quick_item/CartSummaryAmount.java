/*
 * Maps a cart snapshot to its quick item's unit price, giving 0 when the snapshot has no quick
 * item; the quick item view model wraps INSTANCE in a FunctionAdapter and uses it as the map step
 * of its cart subscription.
 */
package com.valvonix.swipesimple.ui.new_charge.quick_item;

import app.cart.AdjustmentSnapshot;
import app.cart2.CartItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CartSummaryAmount extends Lambda implements Function1 {
    public static final CartSummaryAmount INSTANCE = new CartSummaryAmount();

    public CartSummaryAmount() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        AdjustmentSnapshot adjustmentSnapshot = (AdjustmentSnapshot) o;
        Intrinsics.checkNotNullParameter(adjustmentSnapshot, "cartSummary");
        CartItem quickItem = adjustmentSnapshot.quickItem;
        return quickItem != null ? Integer.valueOf(quickItem.unitPrice) : Integer.valueOf(0);
    }
}
