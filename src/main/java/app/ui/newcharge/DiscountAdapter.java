/*
 * Shows discounts in a RecyclerView list and narrows them by a search string. Callers fill all,
 * set filterText and call filter(), which rebuilds filtered. Every adapter callback reads only
 * filtered, so the list stays empty until filter() has run once. Each bound row gets its click
 * handler, a percent or dollar badge, the name and the formatted amount.
 */
package app.ui.newcharge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.batch.tip.ClickDispatcher;


import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.ui.new_charge.discount.NewChargeDiscountFragment;

import app.currency.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

import app.model.DiscountType;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;


public final class DiscountAdapter extends RecyclerView.Adapter<DiscountViewHolder> {
    /**
     * Handed to every view holder this adapter creates.
     */
    public final DiscountClickListener discountClickListener;
    /**
     * Read only by filter(); null or whitespace-only text shows every discount.
     */
    public String filterText;

    /**
     * Full set of discounts; this class never modifies it.
     */
    public final ArrayList<Discount> all;
    /**
     * Rows on screen; positions from RecyclerView index into this list.
     */
    public final ArrayList<Discount> filtered;

    public DiscountAdapter(NewChargeDiscountFragment.DiscountClickHandler discountClickListener) {
        this.discountClickListener = discountClickListener;
        this.all = new ArrayList<>();
        this.filtered = new ArrayList<>();
    }

    @Override
    public DiscountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View discountView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_new_charge_item, parent, false);
        return new DiscountViewHolder(discountView, discountClickListener);
    }

    @Override
    public void onBindViewHolder(DiscountViewHolder holder, int position) {
        Discount discount = filtered.get(position);
        // Set on every bind because holders are recycled and would otherwise keep the click
        // handler for the previous row's discount.
        ClickDispatcher clickListener = new ClickDispatcher(holder, 4, discount);
        View discountView = holder.itemView;
        discountView.setOnClickListener(clickListener);

        TextView thumbnailText = (TextView) discountView.findViewById(R.id.cell_new_charge_item_thumbnail_text);
        // Any unit other than PERCENT, including null, gets the dollar sign.
        thumbnailText.setText(discount.getUnit() == DiscountType.PERCENT ? "%" : "$");
        thumbnailText.setVisibility(View.VISIBLE);

        ((TextView) discountView.findViewById(R.id.mCellNewChargeItemName)).setText(discount.getName());
        ((TextView) discountView.findViewById(R.id.mCellNewChargeItemNameSubtext)).setVisibility(View.GONE);
        ((TextView) discountView.findViewById(R.id.mCellNewChargeInventoryItemPrice))
                .setText(CurrencyUtils.formatter.formatDiscount(discount));
        ((TextView) discountView.findViewById(R.id.mCellNewChargeInventoryItemTaxIndicatorText)).setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }

    // Matches the filter text against each discount's name and formatted amount
    public void filter() {
        String filter = this.filterText;
        boolean filterIsEmpty = filter == null || StringsKt.isBlank(filter);

        // With an empty filter, all itself is used; the clear-then-addAll below copies it into
        // filtered, which works only because filtered and all are separate lists.
        ArrayList<Discount> filterResults = filterIsEmpty ? this.all : new ArrayList<>();
        if (!filterIsEmpty) {
            for (Discount discount : this.all) {
                List<String> stringsToCheck = CollectionsKt.listOf(new String[]{
                        discount.getName(),
                        CurrencyUtils.formatter.formatDiscount(discount)
                });
                // Name and amount are joined with a space, so a query can also match across the
                // boundary, such as the end of the name, a space and the start of the amount.
                String text = CollectionsKt.joinToString(stringsToCheck, " ", "", "", -1, "...", null);
                // The true argument makes the match ignore case.
                if (StringsKt.contains(text, filter, true)) {
                    filterResults.add(discount);
                }
            }
        }

        filtered.clear();
        filtered.addAll(filterResults);
        // Refreshes the whole list, with no per-row change events.
        notifyDataSetChanged();
    }

}
