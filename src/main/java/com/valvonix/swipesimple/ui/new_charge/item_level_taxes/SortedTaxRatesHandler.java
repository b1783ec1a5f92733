/*
 * Receives each emitted list of merchant tax rates, orders it with TaxRateComparator and sets the
 * sorted result into the tax selection view model's taxRates.
 */
package com.valvonix.swipesimple.ui.new_charge.item_level_taxes;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.taxes.TaxRateComparator;

public final class SortedTaxRatesHandler extends Lambda implements Function1 {
	public final NewChargeItemTaxSelectionViewModel viewModel;

	public SortedTaxRatesHandler(NewChargeItemTaxSelectionViewModel newChargeItemTaxSelectionViewModel) {
		super(1);
		this.viewModel = newChargeItemTaxSelectionViewModel;
	}

	@Override
	public final Object invoke(Object o) {
		List merchantTaxRates = (List) o;
		Intrinsics.checkNotNullExpressionValue(merchantTaxRates, "merchantTaxRates");

		// sortedWith returns a new list and leaves the emitted one untouched; setValue is
		// synchronous and relies on the subscribing chain observing on the main thread.
		viewModel/* NewChargeItemTaxSelectionViewModel */.taxRates.setValue(CollectionsKt.sortedWith(merchantTaxRates, new TaxRateComparator<>()));
		return Unit.INSTANCE;
	}
}
