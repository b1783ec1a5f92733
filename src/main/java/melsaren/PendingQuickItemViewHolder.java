/*
 * Holds a pending quick item row's view and its click listener. The constructor rejects a null
 * listener, while the base ViewHolder constructor rejects a null view.
 */
package melsaren;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PendingQuickItemViewHolder extends RecyclerView.ViewHolder {
    public final View cartPendingQuickItemView;
    public final PendingQuickItemClickListener pendingQuickItemClickListener;
    public PendingQuickItemViewHolder(View view, PendingQuickItemClickListener cartPendingQuickItemClickListener) {
        super(view);
        Intrinsics.checkNotNullParameter(cartPendingQuickItemClickListener, "cartPendingQuickItemClickListener");
        this.cartPendingQuickItemView = view;
        this.pendingQuickItemClickListener = cartPendingQuickItemClickListener;
    }
}
