/*
 * Item modifier for Cart.updateItem: invoke returns CartItem.copy of the item with the stored
 * quantity passed in the quantity argument.
 */
package app.cart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.cart2.CartItem;

public final class ItemQuantitySetter extends Lambda<CartItem> implements Function1<CartItem, CartItem> {
    public final int quantity;

    public ItemQuantitySetter(int quantity) {
        super(1);
        this.quantity = quantity;
    }

    @Override
    public CartItem invoke(CartItem item) {
        return CartItem.copy(item, null, quantity, null, null, null, 2031);
    }
}
