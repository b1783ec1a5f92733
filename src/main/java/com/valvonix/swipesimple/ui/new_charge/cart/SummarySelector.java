/*
 * Selects the applied discounts from a cart adjustment snapshot; the view model exposes them as
 * its summary stream.
 */
package com.valvonix.swipesimple.ui.new_charge.cart;

import app.cart.AdjustmentSnapshot;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SummarySelector extends Lambda implements Function1 {
	public static final SummarySelector INSTANCE = new SummarySelector();

	public SummarySelector() {
		super(1);
	}

	@Override
	public final Object invoke(Object adjustmentSnapshot) {
		return ((AdjustmentSnapshot) adjustmentSnapshot).appliedDiscounts;
	}
}
