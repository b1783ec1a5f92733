/*
 * Holds an applied item row's view and the item click listener that both CartItemClickAction and
 * ItemClickCallback call on a tap.
 */
package melsaren;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View cartItemView;
    public final CartItemClickListener itemClickListener;
    public ItemViewHolder(View view, CartItemClickListener cartItemClickListener) {
        super(view);
        Intrinsics.checkNotNullParameter(cartItemClickListener, "itemClickListener");
        this.cartItemView = view;
        this.itemClickListener = cartItemClickListener;
    }
}
