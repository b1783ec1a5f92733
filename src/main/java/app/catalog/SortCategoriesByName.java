package app.catalog;

import java.util.List;

import app.util2.ComparatorWrapper;

/**
 * Sorts category items by the name ItemNameExtractor gives, using the H0 comparator; E0 sorts the
 * list m1 returns, which is returned.
 */
public final class SortCategoriesByName extends ml.k_2 implements ll.l_2 {
    public static final SortCategoriesByName INSTANCE = new SortCategoriesByName();

    public SortCategoriesByName() {
        super(1);
    }

    @Override
    public final Object i(Object p0) {
        List copyToArrayList;
        List categoryItems = (List) p0;
        ml.j_2.f(categoryItems, "categoryItems");
        copyToArrayList = bl.s_2.m1(categoryItems);
        bl.n_2.E0(copyToArrayList, new ComparatorWrapper(vl.l_2.H0(), ItemNameExtractor.INSTANCE));
        return copyToArrayList;
    }
}
