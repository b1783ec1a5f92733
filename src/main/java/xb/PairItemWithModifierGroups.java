/*
 * Mapping function that pairs the captured item with a list of modifier groups.
 * ItemModifierGroupsFlow uses it as its last step, so the item travels with the groups loaded for
 * it.
 */
package xb;

import kotlin.Pair;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PairItemWithModifierGroups extends Lambda implements Function1 {
    public final Item $item;

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "itemModifierGroups");
        return new Pair<>(this.$item, list);
    }

    public PairItemWithModifierGroups(Item item) {
        super(1);
        this.$item = item;
    }
}
