/*
 * Nested list adapter showing one line per modifier group of a transaction item. Each line holds
 * the group's modifier names joined by commas and, when positive, the sum of their prices.
 * LineItemAdapter builds it with only the non-empty groups and attaches it to the item row's inner
 * RecyclerView.
 */
package app.transaction.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction;

import app.currency.CurrencyUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ModifierGroupAdapter extends RecyclerView.Adapter<ModifierGroupViewHolder> {
    /**
     * Held as the list passed in, without copying; counting and binding index into it directly.
     */
    public final List<Transaction.ItemModifierGroup> modifierGroups;

    public ModifierGroupAdapter(ArrayList<Transaction.ItemModifierGroup> arrayList) {
        this.modifierGroups = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.modifierGroups.size();
    }

    @Override
    public void onBindViewHolder(ModifierGroupViewHolder modifierGroupViewHolder, int position) {
        Iterable list = this.modifierGroups.get(position).getModifiers();
        Intrinsics.checkNotNullParameter(list, "itemModifiers");
        View view = modifierGroupViewHolder.view;
        TextView textView = (TextView) view.findViewById(R.id.new_charge_cart_item_modifier_group_modifiers_list);
        // Names are joined with ", " through ModifierNameSelector. The limit of -1 means no limit,
        // so the "..." marker is never used; modifiers Cheese and Bacon show "Cheese, Bacon".
        textView.setText(CollectionsKt.joinToString(list, ", ", "", "", -1, "...", ModifierNameSelector.INSTANCE));
        TextView textView2 = (TextView) view.findViewById(R.id.new_charge_cart_item_modifier_group_modifiers_price);
        Iterator it = list.iterator();
        // Prices are ints summed directly: modifiers priced 50 and 25 give 75, which is shown
        // through the signed currency formatter with a "+" in front.
        int modifierTotal = 0;
        while (it.hasNext()) {
            modifierTotal += ((Transaction.ItemModifier) it.next()).getPrice();
        }
        // A total of zero or less hides the price view. It is set VISIBLE again here because
        // holders are reused.
        if (modifierTotal > 0) {
            textView2.setText("+" + CurrencyUtils.formatSignedCurrency$default(CurrencyUtils.INSTANCE, modifierTotal, false, 6));
            textView2.setVisibility(View.VISIBLE);
            return;
        }
        textView2.setVisibility(View.GONE);
    }

    @Override
    public ModifierGroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false since RecyclerView adds the view itself.
        View inflate = from.inflate(R.layout.cell_new_charge_cart_adapter_item_modifier_group, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ModifierGroupViewHolder(inflate);
    }
}
