/*
 * Holds one discount row's view and the listener the adapter supplies.
 */
package app.ui.newcharge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType = 0;

    public final View itemView;
    public final DiscountClickListener discountClickListener;

    public DiscountViewHolder(View itemView, DiscountClickListener discountClickListener) {
        super(itemView);
        // A null listener throws here, after super has already stored the view.
        Intrinsics.checkNotNullParameter(discountClickListener, "discountClickListener");

        // Same object as the base class itemView, which this field hides.
        this.itemView = itemView;
        this.discountClickListener = discountClickListener;
    }
}
