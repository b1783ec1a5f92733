/*
 * Selects the item summaries collection from a non-null cart adjustment snapshot, unchanged, for
 * the view model's items stream.
 */
package com.valvonix.swipesimple.ui.new_charge.cart;

import app.cart.AdjustmentSnapshot;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ItemsSelector extends Lambda implements Function1 {
	public static final ItemsSelector INSTANCE = new ItemsSelector();

	public ItemsSelector() {
		super(1);
	}

	@Override
	public final Object invoke(Object adjustmentSnapshot) {
		return ((AdjustmentSnapshot) adjustmentSnapshot).itemSummaries;
	}
}
