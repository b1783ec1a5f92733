package app.catalog;

import java.util.List;

import app.util2.ComparatorWrapper;

/**
 * Orders discounts by name through DiscountName and the H0 comparator; E0 sorts the list m1
 * returns, which is then returned.
 */
public final class SortDiscountsByName extends ml.k_2 implements ll.l_2 {
    public static final SortDiscountsByName INSTANCE = new SortDiscountsByName();

    public SortDiscountsByName() {
        super(1);
    }

    @Override
    public final Object i(Object p0) {
        List copyToArrayList;
        List discounts = (List) p0;
        ml.j_2.f(discounts, "discounts");
        copyToArrayList = bl.s_2.m1(discounts);
        bl.n_2.E0(copyToArrayList, new ComparatorWrapper(vl.l_2.H0(), DiscountName.INSTANCE));
        return copyToArrayList;
    }
}
