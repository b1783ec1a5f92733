package app.cart;

import app.cart2.CartItemTaxSummary;

import java.util.Comparator;

/* Orders tax summaries by the id of their tax rate. */
public final class TaxSummaryComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Arguments that are not CartItemTaxSummary make the cast throw ClassCastException.
        return ac.d_2.r(((CartItemTaxSummary) t).taxRate.getId(), ((CartItemTaxSummary) t2).taxRate.getId());
    }
}
