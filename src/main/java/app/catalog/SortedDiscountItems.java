package app.catalog;

import java.util.List;

import itemcatalog.ItemCatalogState;

/**
 * Wraps the name-sorted discounts in DiscountsLoaded without reordering them; an empty list still
 * yields DiscountsLoaded.
 */
public final class SortedDiscountItems extends ml.k_2 implements ll.l_2 {
    public static final SortedDiscountItems INSTANCE = new SortedDiscountItems();

    public SortedDiscountItems() {
        super(1);
    }

    @Override
    public final Object i(Object p0) {
        List sortedDiscounts = (List) p0;
        ml.j_2.f(sortedDiscounts, "sortedDiscounts");
        return new ItemCatalogState.DiscountsLoaded(sortedDiscounts);
    }
}
