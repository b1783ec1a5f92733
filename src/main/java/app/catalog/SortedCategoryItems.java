package app.catalog;

import java.util.List;

import itemcatalog.ItemCatalogState;

/**
 * Wraps the already sorted category items in ItemsLoaded without reordering them; an empty list
 * still yields ItemsLoaded.
 */
public final class SortedCategoryItems extends ml.k_2 implements ll.l_2 {
    public static final SortedCategoryItems INSTANCE = new SortedCategoryItems();

    public SortedCategoryItems() {
        super(1);
    }

    @Override
    public final Object i(Object p0) {
        List sortedCategoryItems = (List) p0;
        ml.j_2.f(sortedCategoryItems, "sortedCategoryItems");
        return new ItemCatalogState.ItemsLoaded(sortedCategoryItems);
    }
}
