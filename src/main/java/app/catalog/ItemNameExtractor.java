/*
 * Singleton Kotlin function that maps an Item to its name; it throws if given null and returns
 * whatever getName() returns.
 */
package app.catalog;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemNameExtractor extends Lambda implements Function1 {
    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final ItemNameExtractor INSTANCE = new ItemNameExtractor();

    public ItemNameExtractor() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Item it = (Item) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
