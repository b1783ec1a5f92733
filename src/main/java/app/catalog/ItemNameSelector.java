/*
 * Singleton Kotlin function that maps an Item to getName(); ItemsSortedByName uses it as the key
 * for its case-insensitive sort.
 */
package app.catalog;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemNameSelector extends Lambda implements Function1 {
    /**
     * It holds no state, so this single shared instance can be reused by every comparator.
     */
    public static final ItemNameSelector INSTANCE = new ItemNameSelector();

    public ItemNameSelector() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Item item = (Item) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        return item.getName();
    }
}
