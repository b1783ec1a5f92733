package app.catalog;

import java.util.List;

import app.util2.ComparatorWrapper;

/**
 * Sorts unassigned items by ItemName with the H0 comparator; the same steps as the category sort,
 * keyed by ItemName instead.
 */
public final class SortUnassignedItemsByName extends ml.k_2 implements ll.l_2 {
    public static final SortUnassignedItemsByName INSTANCE = new SortUnassignedItemsByName();

    public SortUnassignedItemsByName() {
        super(1);
    }

    @Override
    public final Object i(Object p0) {
        List copyToArrayList;
        List unassignedItems = (List) p0;
        ml.j_2.f(unassignedItems, "unassignedItems");
        copyToArrayList = bl.s_2.m1(unassignedItems);
        bl.n_2.E0(copyToArrayList, new ComparatorWrapper(vl.l_2.H0(), ItemName.INSTANCE));
        return copyToArrayList;
    }
}
