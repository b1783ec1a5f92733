package com.valvonix.swipesimple.ui.new_charge;

import app.cart2.CartItem;
import app.cart2.CartItemSummary;
import app.cart.CartAmountSummary;
import com.valvonix.swipesimple.shopping_cart.CartSummary;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound to NewChargeViewModel.publishCartDetails. For each cart summary it posts the amounts and
 * the total item quantity.
 */
public final class CartDetailsPublisher extends FunctionReferenceImpl implements Function1 {
    public CartDetailsPublisher(NewChargeViewModel newChargeViewModel) {
        super(1, newChargeViewModel, NewChargeViewModel.class, "publishCartDetails", "publishCartDetails(Lcom/valvonix/swipesimple/shopping_cart/CartSummary;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        CartSummary cartSummary = (CartSummary) obj;
        CartSummary p0 = cartSummary;
        Intrinsics.checkNotNullParameter(p0, "p0");
        NewChargeViewModel newChargeViewModel = (NewChargeViewModel) this.receiver;
        CartAmountSummary amounts = p0.amounts;
        int itemCount = 0;
        // A subtotal of zero or less counts as having no subtotal.
        boolean hasSubtotal = amounts.subtotal > 0;
        CartItem quickItem = p0.quickItem;
        // When there is no quick item, its amount is reported as 0.
        int quickItemAmount = quickItem != null ? quickItem.amount : 0;
        NewChargeViewModel.CartDetails cartDetails = new NewChargeViewModel.CartDetails(quickItemAmount, hasSubtotal, amounts.total);
        newChargeViewModel.cartDetails.postValue(cartDetails);
        // Sum the quantities of all items in the cart
        Iterator<CartItemSummary> iterator = p0.items.iterator();
        while (iterator.hasNext()) {
            // Quantities are added, not lines: two items with quantities 3 and 2 give 5.
            itemCount += iterator.next().item.quantity;
        }
        newChargeViewModel.cartItemCount.postValue(itemCount);
        return Unit.INSTANCE;
    }
}
