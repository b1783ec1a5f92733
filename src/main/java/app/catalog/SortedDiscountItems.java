/*
 * Wraps the sorted discount list in ItemCatalogState.DiscountsLoaded, so discounts reach the
 * catalog state as a type of their own rather than as ItemsLoaded. A null list fails the parameter
 * check before any state is built.
 */
package app.catalog;

import java.util.List;

import itemcatalog.ItemCatalogState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortedDiscountItems extends Lambda implements Function1 {
    public static final SortedDiscountItems INSTANCE = new SortedDiscountItems();

    public SortedDiscountItems() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        List sortedDiscounts = (List) p0;
        Intrinsics.checkNotNullParameter(sortedDiscounts, "sortedDiscounts");
        return new ItemCatalogState.DiscountsLoaded(sortedDiscounts);
    }
}
