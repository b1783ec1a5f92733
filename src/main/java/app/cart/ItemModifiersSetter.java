/*
 * Item modifier for Cart.updateItem: invoke returns CartItem.copy of the item with the stored
 * modifier groups passed in the modifiers argument; the other arguments are null or 0.
 */
package app.cart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.cart2.CartItem;
import app.cart2.CartItemModifierGroup;

import java.util.ArrayList;
import java.util.List;

public final class ItemModifiersSetter extends Lambda<CartItem> implements Function1<CartItem, CartItem> {
    public final List<CartItemModifierGroup> modifiers;

    public ItemModifiersSetter(ArrayList<CartItemModifierGroup> modifiers) {
        super(1);
        this.modifiers = modifiers;
    }

    @Override
    public CartItem invoke(CartItem item) {
        return CartItem.copy(item, null, 0, null, modifiers, null, 1535);
    }
}
