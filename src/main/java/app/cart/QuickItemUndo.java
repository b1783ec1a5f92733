/*
 * Cart change that Cart.addQuickItem passes to modify: it zeroes the pending amount and installs
 * the list that already holds the quick item, so it is counted once.
 */
package app.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.cart2.CartItem;

import java.util.ArrayList;
import java.util.List;

public final class QuickItemUndo extends Lambda<Unit> implements Function1<Cart, Unit> {
    public final List<CartItem> items;

    public QuickItemUndo(ArrayList<CartItem> items) {
        super(1);
        this.items = items;
    }

    @Override
    public Unit invoke(Cart cart) {
        cart.setQuickItemCount(0);
        cart.setItems(items);
        return Unit.INSTANCE;
    }
}
