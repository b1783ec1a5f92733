package app.cart;

import app.cart2.CartItemTaxSummary;

import java.util.Comparator;

/* Orders tax summaries by the id of their tax rate. */
public final class TaxRateComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Each argument is cast to CartItemTaxSummary, so any other type throws here.
        return ac.d_2.r(((CartItemTaxSummary) t).taxRate.getId(), ((CartItemTaxSummary) t2).taxRate.getId());
    }
}
