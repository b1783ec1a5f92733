/*
 * Kotlin one-argument function returning a modifier group's name. The selection controller pairs
 * its shared instance with a case-insensitive comparator to order modifier groups, and a null
 * group is rejected.
 */
package app.newcharge;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModifierGroupNameSelector extends Lambda implements Function1 {
    public static final ModifierGroupNameSelector instance = new ModifierGroupNameSelector();

    public ModifierGroupNameSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ItemModifierGroup itemModifierGroup = (ItemModifierGroup) o;
        Intrinsics.checkNotNullParameter(itemModifierGroup, "it");
        return itemModifierGroup.getName();
    }
}
