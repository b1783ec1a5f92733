package app.cart;

import app.cart2.CartItemTaxSummary;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/* Orders tax summaries by the id of their tax rate. */
public final class TaxRateIdComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Both arguments must be CartItemTaxSummary, or the cast throws ClassCastException.
        return ComparisonsKt.compareValues(((CartItemTaxSummary) t).taxRate.getId(), ((CartItemTaxSummary) t2).taxRate.getId());
    }
}
