/*
 * Selects the reference from a cart adjustment snapshot for the view model's reference stream; a
 * null result is shown by the fragment as an add button.
 */
package com.valvonix.swipesimple.ui.new_charge.cart;

import app.cart.AdjustmentSnapshot;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ReferenceSelector extends Lambda implements Function1 {
	public static final ReferenceSelector INSTANCE = new ReferenceSelector();

	public ReferenceSelector() {
		super(1);
	}

	@Override
	public final Object invoke(Object adjustmentSnapshot) {
		return ((AdjustmentSnapshot) adjustmentSnapshot).reference;
	}
}
