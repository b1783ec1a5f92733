/*
 * Holds the sales tax row's view; no listener is stored, since this row is never given a click
 * handler.
 */
package melsaren;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SalesTaxViewHolder extends RecyclerView.ViewHolder {
    public final View cartSalesTaxView;
    public SalesTaxViewHolder(View view) {
        super(view);
        this.cartSalesTaxView = view;
    }
}
