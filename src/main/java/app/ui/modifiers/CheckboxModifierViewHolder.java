/*
 * Binds one item modifier to a multiple-choice row. The row shows a checkbox for whether the
 * modifier is selected, its name, and a "+" price label when the price is positive.
 * ModifierSelectionAdapter creates this holder for non-single-choice lists and calls bind with the
 * modifier and its selection state. The row click goes through a ClickActionListener that carries
 * this holder and the modifier.
 */
package app.ui.modifiers;

import app.itemcatalog.ui.ClickActionListener;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifier;

import app.currency.CurrencyUtils;

import kotlin.jvm.internal.Intrinsics;


public final class CheckboxModifierViewHolder extends ModifierViewHolder {
    public static final int stable;

    public final View rootView;

    /**
     * Kept for click handling; the constructor rejects null, naming the Kotlin parameter in the
     * error.
     */
    public final ModifierSelectionListener listener;

    static {
        stable = 0;
    }

    public CheckboxModifierViewHolder(View view, ModifierSelectionListener modifierSelectionListener) {
        super(view);
        Intrinsics.checkNotNullParameter(modifierSelectionListener, "onItemModifierSelectionClickListener");
        this.rootView = view;
        this.listener = modifierSelectionListener;
    }

    @Override
    public void bind(ItemModifier itemModifier, boolean isChecked) {
        Intrinsics.checkNotNullParameter(itemModifier, "itemModifier");
        View view = this.rootView;
        // Views are looked up on every bind rather than cached, so each bind writes directly to
        // the row's current child views.
        View findViewById = view.findViewById(R.id.item_modifier_selection_checkbox);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemModifierSelectionVie\u2026ifier_selection_checkbox)");
        ((CheckBox) findViewById).setChecked(isChecked);
        View findViewById2 = view.findViewById(R.id.item_modifier_selection_modifier_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemModifierSelectionVie\u2026_selection_modifier_name)");
        ((TextView) findViewById2).setText(itemModifier.getName());
        int price = itemModifier.getPrice();
        // The "+" price label is set and made visible only for positive prices. Zero or negative
        // prices hide the price view.
        if (price > 0) {
            // formatSignedCurrency gets false and 6 as its last arguments, matching the radio
            // holder and the group adapter, so all three price labels render alike.
            String priceText = "+" + CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, price, false, 6);
            View findViewById3 = view.findViewById(R.id.item_modifier_selection_price);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemModifierSelectionVie\u2026modifier_selection_price)");
            TextView textView = (TextView) findViewById3;
            textView.setText(priceText);
            textView.setVisibility(View.VISIBLE);
        } else {
            // Needed because a recycled row may still show the previous modifier's visible price.
            view.findViewById(R.id.item_modifier_selection_price).setVisibility(View.GONE);
        }
        // A new listener is attached on each bind so the click always refers to the modifier now
        // shown. The constant 2 is passed through to ClickActionListener unchanged.
        view.setOnClickListener(new ClickActionListener(this, 2, itemModifier));
    }
}
