/*
 * Maps a cart adjustment snapshot to a Boolean that is true exactly when the snapshot has a tax
 * rate, which NewChargeCartViewModel exposes as its collectTax stream.
 */
package com.valvonix.swipesimple.ui.new_charge.cart;

import app.cart.AdjustmentSnapshot;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CollectTaxSelector extends Lambda implements Function1 {
	public static final CollectTaxSelector INSTANCE = new CollectTaxSelector();

	public CollectTaxSelector() {
		super(1);
	}

	@Override
	public final Object invoke(Object adjustmentSnapshot) {
		return ((AdjustmentSnapshot) adjustmentSnapshot).taxRate != null;
	}
}
