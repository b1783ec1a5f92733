/*
 * Turns each cart snapshot into two LiveData updates on the view model: a price summary of
 * subtotal, total and dual-pricing flag, and the total quantity across all cart lines.
 */
package com.valvonix.swipesimple.ui.new_charge;

import app.cart2.CartItemSummary;
import app.cart.CartAmountSummary;
import app.cart.AdjustmentSnapshot;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CartDetailsPublisher extends FunctionReferenceImpl implements Function1 {
    public CartDetailsPublisher(NewChargeViewModel newChargeViewModel) {
        super(1, newChargeViewModel, NewChargeViewModel.class, "publishCartDetails", "publishCartDetails(Lapp/cart/AdjustmentSnapshot;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        AdjustmentSnapshot cartSummary = (AdjustmentSnapshot) obj;
        AdjustmentSnapshot p0 = cartSummary;
        // Throws if the snapshot is null, so neither value is posted.
        Intrinsics.checkNotNullParameter(p0, "p0");
        NewChargeViewModel newChargeViewModel = (NewChargeViewModel) this.receiver;
        CartAmountSummary amounts = p0.amounts;
        int itemCount = 0;
        // The pending quick item is already part of the subtotal. includesTax follows the cart's
        // collect-tax flag.
        NewChargeViewModel.PriceSummary priceSummary = new NewChargeViewModel.PriceSummary(amounts.subtotalAmount, amounts.totalAmount, p0.dualPricing);
        // postValue may be called off the main thread; if several posts land before dispatch,
        // observers see only the latest.
        newChargeViewModel.priceSummary.postValue(priceSummary);
        // Sum the quantities of all items in the cart
        Iterator<CartItemSummary> iterator = p0.itemSummaries.iterator();
        while (iterator.hasNext()) {
            // Quantities are summed, not lines counted: lines of quantity 2 and 3 give 5, and an
            // empty list gives 0.
            itemCount += iterator.next().item.quantity;
        }
        newChargeViewModel.cartItemCount.postValue(itemCount);
        return Unit.INSTANCE;
    }
}
