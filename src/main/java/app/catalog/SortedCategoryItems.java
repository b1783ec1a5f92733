/*
 * Wraps an already sorted list of category entries in ItemCatalogState.ItemsLoaded, the same state
 * type that SortedUnassignedItems produces, so the state alone does not tell the two lists apart.
 * A null list fails the parameter check.
 */
package app.catalog;

import java.util.List;

import itemcatalog.ItemCatalogState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortedCategoryItems extends Lambda implements Function1 {
    public static final SortedCategoryItems INSTANCE = new SortedCategoryItems();

    public SortedCategoryItems() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        List sortedCategoryItems = (List) p0;
        Intrinsics.checkNotNullParameter(sortedCategoryItems, "sortedCategoryItems");
        return new ItemCatalogState.ItemsLoaded(sortedCategoryItems);
    }
}
