/*
 * Singleton Kotlin function that wraps the sorted all-items list in ItemCatalogState.ItemsLoaded;
 * AllItemsSectionLoader uses it as its last map stage.
 */
package app.catalog;

import java.util.List;

import itemcatalog.ItemCatalogState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortedItemsWrapper extends Lambda implements Function1 {
    public static final SortedItemsWrapper INSTANCE = new SortedItemsWrapper();

    public SortedItemsWrapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List allItemsSorted = (List) obj;
        // A null list throws here, before any state is built.
        Intrinsics.checkNotNullParameter(allItemsSorted, "allItemsSorted");
        return new ItemCatalogState.ItemsLoaded(allItemsSorted);
    }
}
