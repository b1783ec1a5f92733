/*
 * Lists a cart item's modifier groups, one row per group. Each row shows the names of the applied
 * modifiers and their combined price multiplied by the item quantity. Rows are inflated from a
 * fixed layout and share one click callback. Binding filters the group's modifiers, joins their
 * names with commas and sums their prices.
 */
package app.ui.modifiers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cart2.CartItemModifier;
import app.cart2.CartItemModifierGroup;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.R;

import app.currency.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.di5.FragmentClickRouter;

public final class ModifierGroupAdapter extends RecyclerView.Adapter {

    public final List<CartItemModifierGroup> groups;

    /**
     * Multiplies the per-unit modifier total; with 0, every row hides its price label.
     */
    public final int quantity;

    /**
     * May be null, in which case rows get no click listener. Because it is adapter-wide, either
     * every row gets a listener or none does.
     */
    public final Function0<Unit> onClick;

    public ModifierGroupAdapter(ArrayList<CartItemModifierGroup> groups, int quantity, Function0<Unit> onClick) {
        this.groups = groups;
        this.quantity = quantity;
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_new_charge_cart_adapter_item_modifier_group, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ModifierGroupViewHolder(inflate, this.onClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ModifierGroupViewHolder modifierGroupViewHolder = (ModifierGroupViewHolder) viewHolder;
        Iterable iterable = this.groups.get(position).modifiers;
        // Only applied modifiers are listed and priced.
        ArrayList arrayList = new ArrayList();
        for (Object modifier : iterable) {
            if (((CartItemModifier) modifier).isApplied) {
                arrayList.add(modifier);
            }
        }
        // Names are joined with ", " and no limit (-1 turns truncation off). For example, Cheese
        // and Bacon become "Cheese, Bacon", and a group with no applied modifiers shows an empty
        // string.
        View view = modifierGroupViewHolder.rootView;
        Function0<Unit> function0 = modifierGroupViewHolder.onClick;
        if (function0 != null) {
            view.setOnClickListener(new FragmentClickRouter(3, function0));
        }
        ((TextView) view.findViewById(R.id.new_charge_cart_item_modifier_group_modifiers_list))
                .setText(CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", ModifierNameSelector.instance));
        TextView textView = (TextView) view.findViewById(R.id.new_charge_cart_item_modifier_group_modifiers_price);
        int modifiersPrice = 0;
        for (Object modifier : arrayList) {
            modifiersPrice += ((CartItemModifier) modifier).price;
        }
        // Example: applied prices 50 and 25 with quantity 3 give 225, which is shown. A zero or
        // negative total hides the label, which also clears a label left visible by a recycled
        // row.
        int totalPrice = modifiersPrice * this.quantity;
        if (totalPrice > 0) {
            textView.setText("+" + CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, totalPrice, false, 6));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }
}
