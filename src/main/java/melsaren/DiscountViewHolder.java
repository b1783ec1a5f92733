/*
 * Holds a discount row's view and the listener a tap should reach; onBindViewHolder wires the tap
 * through a ClickDispatcher that carries the discount.
 */
package melsaren;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountViewHolder extends RecyclerView.ViewHolder {
    public final View cartDiscountView;
    public final CartDiscountClickListener discountClickListener;
    public DiscountViewHolder(View view, CartDiscountClickListener cartDiscountClickListener) {
        super(view);
        // A null listener is rejected here, when the holder is built, rather than later on a tap.
        Intrinsics.checkNotNullParameter(cartDiscountClickListener, "cartDiscountClickListener");
        this.cartDiscountView = view;
        this.discountClickListener = cartDiscountClickListener;
    }
}
