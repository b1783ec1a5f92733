package app.newcharge2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the cell view and the listener that ClickHandler kind 0 calls on tap.
 */
public final class CatalogItemViewHolder extends RecyclerView.ViewHolder {
    public final View catalogItemView;
    public final ItemClickListener listener;

    public CatalogItemViewHolder(View view, ItemClickListener itemClickListener) {
        super(view);
        ml.j_2.f(itemClickListener, "itemClickListener");
        this.catalogItemView = view;
        this.listener = itemClickListener;
    }
}
