/*
 * Pairs one TaxRate with the amount it contributes, as an immutable value for CartItemSummary's
 * tax list, with equality and hashing over both fields.
 */
package app.cart2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;

import kotlin.jvm.internal.Intrinsics;

public final class CartItemTaxSummary {
    public final TaxRate taxRate;
    public final int amount;

    static {
        int i = TaxRate.$stable;
    }

    public String toString() {
        // Labels the rate itemTaxRate, after the constructor parameter rather than the field name.
        return "CartItemTaxSummary(itemTaxRate=" + this.taxRate + ", amount=" + this.amount + ')';
    }

    public int hashCode() {
        int result = this.taxRate.hashCode();
        int temp$cart_release = this.amount;
        return (result * 31) + temp$cart_release;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartItemTaxSummary)) {
            return false;
        }
        CartItemTaxSummary cartItemTaxSummary = (CartItemTaxSummary) other;
        if (!Intrinsics.areEqual(this.taxRate, cartItemTaxSummary.taxRate) || this.amount != cartItemTaxSummary.amount) {
            return false;
        }
        return true;
    }

    /**
     * The rate must be non-null; amount is stored as given without any range check.
     */
    public CartItemTaxSummary(TaxRate itemTaxRate, int amount) {
        Intrinsics.checkNotNullParameter(itemTaxRate, "itemTaxRate");
        this.taxRate = itemTaxRate;
        this.amount = amount;
    }
}
