/*
 * A RecyclerView row for one batch transaction, holding the listener that ClickDispatcher kind 0
 * calls with the row's transaction.
 */
package app.batch.tip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a cell in the batch
 */
public final class ClickableViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the same view passed to the superclass and hides ViewHolder's own itemView field.
     */
    public final View itemView;
    public final BatchCellListener clickListener;

    public ClickableViewHolder(final View itemView, final BatchCellListener onClickListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.itemView = itemView;
        this.clickListener = onClickListener;
    }
}
