package app.newcharge;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;

import ll.l_2;
import ml.j_2;
import ml.k_2;

/**
 * Key selector that sorts groups by name in start(). A non-ItemModifierGroup argument throws
 * ClassCastException.
 */
public final class ModifierGroupNameSelector extends k_2 implements l_2 {
    public static final ModifierGroupNameSelector instance = new ModifierGroupNameSelector();

    public ModifierGroupNameSelector() {
        super(1);
    }

    @Override
    public final Object i(Object o) {
        ItemModifierGroup itemModifierGroup = (ItemModifierGroup) o;
        j_2.f(itemModifierGroup, "it");
        return itemModifierGroup.getName();
    }
}
