/*
 * Item modifier for Cart.updateItem: invoke returns CartItem.copy of the item with the stored name
 * passed as the name argument.
 */
package app.cart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.cart2.CartItem;

public final class ItemNameSetter extends Lambda<CartItem> implements Function1<CartItem, CartItem> {
    public final String name;
    public ItemNameSetter(String name) {
        super(1);
        this.name = name;
    }

    @Override
    public CartItem invoke(CartItem item) {
        return CartItem.copy(item, name, 0, null, null, null, 2045);
    }
}
