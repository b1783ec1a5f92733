/*
 * Zero-argument callback given to ModifierGroupAdapter, so the modifier list can trigger the same
 * item click, with the same bind-time position, as tapping the row.
 */
package melsaren;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickCallback extends FunctionReferenceImpl implements Function0 {
    public final ItemViewHolder holder;
    public final app.cart2.CartItem item;
    public final int position;
    public ItemClickCallback(ItemViewHolder itemViewHolder, app.cart2.CartItem cartItem, int position) {
        // The arguments only describe the reference, with arity 0 plus a name and a signature;
        // invoke does not use them.
        super(0, Intrinsics.Kotlin.class, "onItemClick",
               "bind$onItemClick(Lcom/valvonix/swipesimple/ui/new_charge/cart/CartItemViewHolder;Lcom/valvonix/swipesimple/shopping_cart/cart_item/CartItem;I)V",
               0);
        this.holder = itemViewHolder;
        this.item = cartItem;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // Returns Unit.INSTANCE because Function0 must return a value; the click itself yields
        // nothing.
        this.holder.itemClickListener.onItemClick(this.item, this.position);
        return Unit.INSTANCE;
    }
}
