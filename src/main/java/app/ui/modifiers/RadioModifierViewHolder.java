/*
 * Binds one item modifier to a single-choice row. The row shows a radio button for whether the
 * modifier is selected, its name, and a "+" price label for positive prices.
 * ModifierSelectionAdapter creates this holder when its singleChoice flag is set. It mirrors the
 * checkbox row but uses the radio and title views, and reattaches a click listener carrying this
 * holder and the modifier on each bind.
 */
package app.ui.modifiers;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.catalog.ItemCatalogClickListener;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifier;

import app.currency.CurrencyUtils;

import kotlin.jvm.internal.Intrinsics;


public final class RadioModifierViewHolder extends ModifierViewHolder {
    public static final int stable;
    public final ModifierSelectionListener listener;
    public final View rootView;

    static {
        stable = 0;
    }

    /**
     * The listener must be non-null; the check reports the Kotlin parameter name, not the Java
     * one.
     */
    public RadioModifierViewHolder(View view, ModifierSelectionListener modifierSelectionListener) {
        super(view);
        Intrinsics.checkNotNullParameter(modifierSelectionListener, "onItemModifierSelectionClickListener");
        this.rootView = view;
        this.listener = modifierSelectionListener;
    }

    @Override
    public void bind(ItemModifier itemModifier, boolean selected) {
        Intrinsics.checkNotNullParameter(itemModifier, "itemModifier");
        View view = this.rootView;
        View findViewById = view.findViewById(R.id.item_modifier_selection_radio_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemModifierSelectionVie\u2026r_selection_radio_button)");
        ((RadioButton) findViewById).setChecked(selected);
        View findViewById2 = view.findViewById(R.id.item_modifier_selection_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemModifierSelectionVie\u2026modifier_selection_title)");
        ((TextView) findViewById2).setText(itemModifier.getName());
        // Only positive prices set and show the "+" label. Otherwise the price view is hidden.
        if (itemModifier.getPrice() > 0) {
            String priceText = "+" + CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, itemModifier.getPrice(), false, 6);
            View findViewById3 = view.findViewById(R.id.item_modifier_selection_price);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemModifierSelectionVie\u2026modifier_selection_price)");
            TextView textView = (TextView) findViewById3;
            textView.setText(priceText);
            textView.setVisibility(View.VISIBLE);
        } else {
            // Needed so a recycled row that last showed a priced modifier hides its stale price.
            view.findViewById(R.id.item_modifier_selection_price).setVisibility(View.GONE);
        }
        // Rebuilt on each bind so the click targets the modifier now shown; the constant 3 is
        // passed through to ItemCatalogClickListener unchanged.
        view.setOnClickListener(new ItemCatalogClickListener(this, 3, itemModifier));
    }
}
