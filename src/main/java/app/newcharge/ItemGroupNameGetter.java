/*
 * Kotlin one-argument function that maps a modifier group to its name. Its single shared instance
 * can be passed wherever a Function1 over groups is expected, and a null group is rejected before
 * its name is read.
 */
package app.newcharge;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemGroupNameGetter extends Lambda implements Function1 {
    public static final ItemGroupNameGetter instance = new ItemGroupNameGetter();

    public ItemGroupNameGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ItemModifierGroup itemModifierGroup = (ItemModifierGroup) o;
        Intrinsics.checkNotNullParameter(itemModifierGroup, "it");
        return itemModifierGroup.getName();
    }
}
