/*
 * Callback handed to modifier view holders to report a chosen item modifier.
 */
package app.ui.modifiers;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifier;

public interface ModifierSelectionListener {

    void onItemModifierSelected(ItemModifier itemModifier);
}
