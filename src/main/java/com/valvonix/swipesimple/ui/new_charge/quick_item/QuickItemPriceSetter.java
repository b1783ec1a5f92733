package com.valvonix.swipesimple.ui.new_charge.quick_item;

import al.n_2;

import java.util.concurrent.atomic.AtomicInteger;

import ll.l_2;

import ml.j_2;
import ml.k_2;

/**
 * Stores each price from the cart stream into the view model's quickItemPrice, the value that
 * appendDigit builds on.
 */
public final class QuickItemPriceSetter extends k_2 implements l_2 {
    public final NewChargeQuickItemViewModel $viewModel;

    public QuickItemPriceSetter(NewChargeQuickItemViewModel newChargeQuickItemViewModel) {
        super(1);
        this.$viewModel = newChargeQuickItemViewModel;
    }

    @Override
    public final Object i(Object o) {
        Integer quickItemPrice = (Integer) o;
        AtomicInteger priceHolder = this.$viewModel.quickItemPrice;
        j_2.e(quickItemPrice, "quickItemPrice");
        priceHolder.set(quickItemPrice);
        return n_2.a;
    }
}
