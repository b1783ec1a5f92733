/*
 * Consumer step of the quick item view model's cart subscription. It receives each price on the
 * main thread and writes it into that view model's quickItemPrice, which appendDigit later reads.
 * It returns Unit because Kotlin's Function1 must return a value.
 */
package com.valvonix.swipesimple.ui.new_charge.quick_item;

import kotlin.Unit;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuickItemPriceSetter extends Lambda implements Function1 {
    public final NewChargeQuickItemViewModel $viewModel;

    public QuickItemPriceSetter(NewChargeQuickItemViewModel newChargeQuickItemViewModel) {
        super(1);
        this.$viewModel = newChargeQuickItemViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Integer quickItemPrice = (Integer) o;
        AtomicInteger priceHolder = this.$viewModel.quickItemPrice;
        Intrinsics.checkNotNullExpressionValue(quickItemPrice, "quickItemPrice");
        priceHolder.set(quickItemPrice);
        return Unit.INSTANCE;
    }
}
