/*
 * Holds the inflated view of one category header cell, which NewChargeAdapter fills with the
 * category name.
 */
package app.newcharge2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final View categoryView;

    public CategoryViewHolder(View view) {
        super(view);
        this.categoryView = view;
    }
}
