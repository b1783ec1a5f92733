/*
 * Click listener for an applied item row; it forwards the item and the position captured at bind
 * time to the holder's item click listener.
 */
package melsaren;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CartItemClickAction implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final app.cart2.CartItem item;
    public final int position;
    public CartItemClickAction(
            ItemViewHolder itemViewHolder,
            app.cart2.CartItem cartItem,
            int i
    ) {
        this.holder = itemViewHolder;
        this.item = cartItem;
        // The position is fixed when onBindViewHolder creates this listener, which happens anew on
        // every bind.
        this.position = i;
    }

@Override
    public void onClick(View view) {
        ItemViewHolder itemViewHolder = holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "this$0");
        app.cart2.CartItem cartItem = item;
        Intrinsics.checkNotNullParameter(cartItem, "$item");
        itemViewHolder.itemClickListener.onItemClick(cartItem, position);
    }
}
