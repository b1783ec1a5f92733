package app.catalog;

import java.util.List;

import itemcatalog.ItemCatalogState;

/**
 * Unassigned items are reported as ItemsLoaded, the same state type that sorted category items
 * produce, without reordering.
 */
public final class SortedUnassignedItems extends ml.k_2 implements ll.l_2 {
    public static final SortedUnassignedItems INSTANCE = new SortedUnassignedItems();

    public SortedUnassignedItems() {
        super(1);
    }

    @Override
    public final Object i(Object p0) {
        List sortedUnassignedItems = (List) p0;
        ml.j_2.f(sortedUnassignedItems, "sortedUnassignedItems");
        return new ItemCatalogState.ItemsLoaded(sortedUnassignedItems);
    }
}
