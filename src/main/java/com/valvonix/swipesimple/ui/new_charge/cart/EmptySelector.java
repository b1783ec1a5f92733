/*
 * Decides whether the cart in a snapshot has nothing in it, and feeds the view model's empty
 * stream.
 */
package com.valvonix.swipesimple.ui.new_charge.cart;

import java.util.Collection;

import app.cart.AdjustmentSnapshot;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptySelector extends Lambda implements Function1 {
	public static final EmptySelector INSTANCE = new EmptySelector();

	public EmptySelector() {
		super(1);
	}

	@Override
	public final Object invoke(Object adjustmentSnapshot) {
		AdjustmentSnapshot snapshot = (AdjustmentSnapshot) adjustmentSnapshot;
		Collection items = snapshot.itemSummaries;
		// Throws if itemSummaries is null, so a snapshot must always carry a collection, even an
		// empty one.
		Intrinsics.checkNotNullParameter(items, "<this>");
		// True only with no summaries and no quick item; for example, zero summaries plus a quick
		// item gives false.
		return items.isEmpty() && snapshot.quickItem == null;
	}
}
