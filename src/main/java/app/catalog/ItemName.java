package app.catalog;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

/**
 * Key extractor for SortUnassignedItemsByName; returns the item name the comparator orders by.
 */
public final class ItemName extends ml.k_2 implements ll.l_2 {
    public static final ItemName INSTANCE = new ItemName();

    public ItemName() {
        super(1);
    }

    @Override
    public final Object i(Object p0) {
        Item it = (Item) p0;
        ml.j_2.f(it, "it");
        return it.getName();
    }
}
