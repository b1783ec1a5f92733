package com.valvonix.swipesimple.ui.new_charge.cart.edit_item;

import java.util.List;

import app.cart.AdjustmentSnapshot;
import app.cart2.CartItemSummary;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * For each cart snapshot, publishes the line at the view model's selectedItemIndex and its taxes.
 * When the cart no longer has that line, reloadEvent closes the screen.
 */
public final class TaxSummaryUpdater extends Lambda<Unit> implements Function1<AdjustmentSnapshot, Unit> {
    public final NewChargeCartEditItemViewModel viewModel;

    public TaxSummaryUpdater(NewChargeCartEditItemViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(AdjustmentSnapshot snapshot) {
        NewChargeCartEditItemViewModel model = this.viewModel;
        int index = model.selectedItemIndex.get();
        List<CartItemSummary> summaries = snapshot.itemSummaries;
        if (index >= summaries.size()) {
            model.reloadEvent.setValue(Unit.INSTANCE);
            return Unit.INSTANCE;
        }
        CartItemSummary summary = summaries.get(index);
        // The cart's collect-tax flag decides whether the item's tax option is shown.
        boolean isCollectTaxEnabled = snapshot.dualPricing;
        model.cartItemSummary.setValue(new NewChargeCartEditItemViewModel.TaxableCartItemSummary(summary, isCollectTaxEnabled));
        model.taxSummaries.setValue(summary.itemTaxRates != null ? summary.itemTaxRates : EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}
