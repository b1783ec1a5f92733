/*
 * Looks up, in a list of items, the one whose id matches the id of the item given at construction,
 * and returns the list's own instance rather than that target.
 */
package app.item;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FindItemById extends Lambda implements Function1 {

    public final Item targetItem;

    public FindItemById(Item item) {
        super(1);
        this.targetItem = item;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List<Item> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "allItems");
        Item item = this.targetItem;
        // Returns the first match, so when ids repeat only the earliest wins; ids compare by
        // equals with nulls allowed, and an empty or matchless list throws NoSuchElementException.
        for (Item item2 : list) {
            if (Intrinsics.areEqual(item2.getId(), item.getId())) {
                return item2;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
