package app.cart;

import app.cart2.CartItemTaxSummary;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/* Orders tax summaries by the id of their tax rate. */
public final class TaxRateComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Each argument is cast to CartItemTaxSummary, so any other type throws here.
        return ComparisonsKt.compareValues(((CartItemTaxSummary) t).taxRate.getId(), ((CartItemTaxSummary) t2).taxRate.getId());
    }
}
