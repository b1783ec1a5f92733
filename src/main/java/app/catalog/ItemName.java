/*
 * Maps an Item to its name and is exposed as a shared INSTANCE; SortUnassignedItemsByName uses it
 * for ordering. A null item fails the parameter check.
 */
package app.catalog;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemName extends Lambda implements Function1 {
    public static final ItemName INSTANCE = new ItemName();

    public ItemName() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        Item it = (Item) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
