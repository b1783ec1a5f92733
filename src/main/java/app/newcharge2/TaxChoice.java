/*
 * Models a tax choice as either the shared Unset marker or a Tax wrapping one TaxRateApiModel,
 * with Tax values compared by their rate.
 */
package app.newcharge2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import kotlin.jvm.internal.Intrinsics;

public abstract class TaxChoice {

    public static final class Unset extends TaxChoice {
        /**
         * Unset keeps Object's equals, so every check against it is by identity with this single
         * instance.
         */
        public static final Unset instance = new Unset();
    }

    public static final class Tax extends TaxChoice {
        public final TaxRateApiModel taxRate;

        // Touches the companion so TaxRateApiModel is initialized along with this class
        static {
            TaxRateApiModel.Companion companion = TaxRateApiModel.Companion;
        }

        public Tax(TaxRateApiModel taxRate) {
            this.taxRate = taxRate;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Tax)) {
                return false;
            }
            return Intrinsics.areEqual(this.taxRate, ((Tax) obj).taxRate);
        }

        /**
         * Dereferences taxRate directly, so a Tax must hold a non-null rate before it is hashed,
         * even though equals tolerates null.
         */
        public int hashCode() {
            return this.taxRate.hashCode();
        }

        public String toString() {
            return "Tax(taxRate=" + taxRate + ")";
        }
    }
}
