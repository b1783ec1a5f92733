/*
 * Holds one catalog item cell's view and the listener that ClickHandler kind 0 calls when that
 * cell is tapped; the listener must be non-null.
 */
package app.newcharge2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogItemViewHolder extends RecyclerView.ViewHolder {
    public final View catalogItemView;
    public final ItemClickListener listener;

    public CatalogItemViewHolder(View view, ItemClickListener itemClickListener) {
        super(view);
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.catalogItemView = view;
        this.listener = itemClickListener;
    }
}
