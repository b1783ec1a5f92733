/*
 * Cart change that Cart.updateItem passes to modify: it sets the clone's items to the list with
 * one edited entry, so the limit is checked first.
 */
package app.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.cart2.CartItem;

import java.util.ArrayList;
import java.util.List;

public final class ItemsRestorer extends Lambda<Unit> implements Function1<Cart, Unit> {
    public final List<CartItem> items;

    public ItemsRestorer(ArrayList<CartItem> items) {
        super(1);
        this.items = items;
    }

    @Override
    public Unit invoke(Cart cart) {
        cart.setItems(items);
        return Unit.INSTANCE;
    }
}
