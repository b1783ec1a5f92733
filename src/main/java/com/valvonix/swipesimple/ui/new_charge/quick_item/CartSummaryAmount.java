package com.valvonix.swipesimple.ui.new_charge.quick_item;

import app.cart.AdjustmentSnapshot;
import app.cart2.CartItem;

import ll.l_2;

import ml.j_2;
import ml.k_2;

/**
 * Stateless mapper shared through INSTANCE: a snapshot with no quick item yields 0, otherwise the
 * quick item's unitPrice.
 */
public final class CartSummaryAmount extends k_2 implements l_2 {
    public static final CartSummaryAmount INSTANCE = new CartSummaryAmount();

    public CartSummaryAmount() {
        super(1);
    }

    @Override
    public final Object i(Object o) {
        AdjustmentSnapshot adjustmentSnapshot = (AdjustmentSnapshot) o;
        j_2.f(adjustmentSnapshot, "cartSummary");
        CartItem quickItem = adjustmentSnapshot.quickItem;
        return quickItem != null ? Integer.valueOf(quickItem.unitPrice) : Integer.valueOf(0);
    }
}
