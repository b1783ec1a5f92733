/*
 * Maps an Item to its name as a Kotlin Function1; one shared INSTANCE serves all callers, and a
 * null item throws before getName() is called.
 */
package app.newcharge2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemNameSelector extends Lambda implements Function1 {
    public static final ItemNameSelector INSTANCE = new ItemNameSelector();

    public ItemNameSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Item item = (Item) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getName();
    }
}
