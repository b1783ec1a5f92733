/*
 * Item modifier for Cart.updateItem: invoke returns CartItem.copy of the given item, passing the
 * stored discount in the discount argument. super(1) declares the function's single parameter.
 */
package app.cart;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.cart2.CartItem;

public final class DiscountApplier extends Lambda<CartItem> implements Function1<CartItem, CartItem> {
    public final Discount discount;
    public DiscountApplier(Discount discount) {
        super(1);
        this.discount = discount;
    }

    @Override
    public CartItem invoke(CartItem cartItem) {
        return CartItem.copy(cartItem, null, 0, this.discount, null, null, 1791);
    }
}
