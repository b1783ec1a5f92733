/*
 * Selects the sales tax amount from a cart adjustment snapshot's amounts for the view model's
 * taxAmount stream; a snapshot whose amounts is null throws NullPointerException.
 */
package com.valvonix.swipesimple.ui.new_charge.cart;

import app.cart.AdjustmentSnapshot;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TaxAmountSelector extends Lambda implements Function1 {
	public static final TaxAmountSelector INSTANCE = new TaxAmountSelector();

	public TaxAmountSelector() {
		super(1);
	}

	@Override
	public final Object invoke(Object adjustmentSnapshot) {
		return ((AdjustmentSnapshot) adjustmentSnapshot).amounts.salesTaxAmount;
	}
}
