/*
 * Selects the quick item, which may be null, from a cart adjustment snapshot for the view model's
 * pendingQuickItem stream.
 */
package com.valvonix.swipesimple.ui.new_charge.cart;

import app.cart.AdjustmentSnapshot;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PendingQuickItemSelector extends Lambda implements Function1 {
	public static final PendingQuickItemSelector INSTANCE = new PendingQuickItemSelector();

	public PendingQuickItemSelector() {
		super(1);
	}

	@Override
	public final Object invoke(Object adjustmentSnapshot) {
		return ((AdjustmentSnapshot) adjustmentSnapshot).quickItem;
	}
}
