/*
 * Closed set of tax setups for an item being added. The selection controller branches on the
 * subclass: Prompt makes it emit a tax prompt, Taxable supplies a fixed list of rates, and Untaxed
 * yields no rates. Prompt and Untaxed have no fields and are used through their single instances,
 * so identity is their equality.
 */
package app.newcharge;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemTaxRateConfig {

    public static final class Prompt extends ItemTaxRateConfig {
        public static final Prompt instance = new Prompt();
    }

    public static final class Taxable extends ItemTaxRateConfig {
        /**
         * The list is stored as passed. Two Taxable values are equal when their lists are equal
         * element by element and in order.
         */
        public final List<TaxRateApiModel> taxRates;

        public Taxable(List<TaxRateApiModel> taxRates) {
            super();
            Intrinsics.checkNotNullParameter(taxRates, "taxRates");
            this.taxRates = taxRates;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Taxable)) {
                return false;
            }
            Taxable other = (Taxable) o;
            if (!Intrinsics.areEqual(this.taxRates, other.taxRates)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.taxRates.hashCode();
        }

        @Override
        public final String toString() {
            return "Taxable(taxRates=" + this.taxRates + ")";
        }
    }

    public static final class Untaxed extends ItemTaxRateConfig {
        public static final Untaxed instance = new Untaxed();
    }
}
