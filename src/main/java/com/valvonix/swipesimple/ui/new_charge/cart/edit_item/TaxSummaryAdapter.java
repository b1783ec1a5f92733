/*
 * Shows a list of tax summaries as rows of two text views. Both the row count and each bound row
 * are read straight from taxSummaries, so a new list only shows after the field is replaced and
 * the adapter is notified. The list starts empty, which gives zero rows.
 */
package com.valvonix.swipesimple.ui.new_charge.cart.edit_item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.R;

import java.util.List;

import app.cart2.CartItemTaxSummary;
import app.currency.CurrencyUtils;
import kotlin.collections.EmptyList;

/**
 * One row per tax taken on the edited item: the rate's label and the amount in currency.
 * TaxSummariesBinder replaces taxSummaries and rebinds every row.
 */
public final class TaxSummaryAdapter extends RecyclerView.Adapter<TaxSummaryAdapter.TaxSummaryViewHolder> {
    /**
     * Raw list: onBindViewHolder casts each element to CartItemTaxSummary, so the list must hold
     * only that type.
     */
    public List taxSummaries = EmptyList.INSTANCE;

    @Override
    public final int getItemCount() {
        return taxSummaries.size();
    }

    @Override
    public final TaxSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_new_charge_cart_edit_item_tax_summary, parent, false);
        return new TaxSummaryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(TaxSummaryViewHolder holder, int position) {
        CartItemTaxSummary taxSummary = (CartItemTaxSummary) taxSummaries.get(position);
        holder.nameText.setText(taxSummary.taxRate.displayString());
        // The signed amount is formatted with the default currency instance before it is shown.
        holder.amountText.setText(CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, taxSummary.amount, false, 6));
    }

    public static final class TaxSummaryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView amountText;

        /**
         * Both text views are looked up once, when the row is created, so binding only has to set
         * their text.
         */
        public TaxSummaryViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.cell_new_charge_cart_edit_item_tax_summary_name);
            this.amountText = view.findViewById(R.id.cell_new_charge_cart_edit_item_tax_summary_amount);
        }
    }
}
