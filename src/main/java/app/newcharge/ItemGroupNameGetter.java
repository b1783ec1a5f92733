package app.newcharge;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;

import ll.l_2;
import ml.j_2;
import ml.k_2;

/**
 * Maps an ItemModifierGroup to its name. Any other argument type fails the cast with a
 * ClassCastException.
 */
public final class ItemGroupNameGetter extends k_2 implements l_2 {
    public static final ItemGroupNameGetter instance = new ItemGroupNameGetter();

    public ItemGroupNameGetter() {
        super(1);
    }

    @Override
    public final Object i(Object o) {
        ItemModifierGroup itemModifierGroup = (ItemModifierGroup) o;
        j_2.f(itemModifierGroup, "it");
        return itemModifierGroup.getName();
    }
}
