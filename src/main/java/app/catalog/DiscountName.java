package app.catalog;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;

/**
 * Key extractor for SortDiscountsByName; yields the discount name that the comparator orders by.
 */
public final class DiscountName extends ml.k_2 implements ll.l_2 {
    public static final DiscountName INSTANCE = new DiscountName();

    public DiscountName() {
        super(1);
    }

    @Override
    public final Object i(Object p0) {
        Discount it = (Discount) p0;
        ml.j_2.f(it, "it");
        return it.getName();
    }
}
