/*
 * Holds a cart's tax rates and whether to apply them; both shorthand constructors give an empty
 * list with applyTax true.
 */
package app.cart2;

import kotlin.collections.EmptyList;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CartTaxes {
    public final List<TaxRate> taxRates;
    public final boolean applyTax;

    public CartTaxes() {
        // Delegates through the int constructor, whose argument is ignored.
        this(0);
    }

    // Uses the shared empty list with applyTax set.
    public CartTaxes(int i) {
        this(EmptyList.INSTANCE, true);
    }

    public CartTaxes(List<TaxRate> taxRates, boolean applyTax) {
        Intrinsics.checkNotNullParameter(taxRates, "taxRates");
        this.taxRates = taxRates;
        this.applyTax = applyTax;
    }
}
