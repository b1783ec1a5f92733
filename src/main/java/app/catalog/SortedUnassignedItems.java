/*
 * Wraps the sorted unassigned items in ItemCatalogState.ItemsLoaded, the same state that
 * SortedCategoryItems builds, so consumers see both kinds of list as loaded items. The list is
 * passed on as given, with no copy and no further sorting here.
 */
package app.catalog;

import java.util.List;

import itemcatalog.ItemCatalogState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortedUnassignedItems extends Lambda implements Function1 {
    public static final SortedUnassignedItems INSTANCE = new SortedUnassignedItems();

    public SortedUnassignedItems() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        List sortedUnassignedItems = (List) p0;
        Intrinsics.checkNotNullParameter(sortedUnassignedItems, "sortedUnassignedItems");
        return new ItemCatalogState.ItemsLoaded(sortedUnassignedItems);
    }
}
