/*
 * Describes how sales tax applies: Custom with its own TaxRateApiModel, the Default singleton, or
 * the Disabled singleton.
 */
package app.transaction;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

public abstract class SalesTaxFlow {

    public static final class Custom extends SalesTaxFlow {
        /**
         * Custom does not override equals, so two Custom values holding the same rate are still
         * unequal unless they are the same object.
         */
        public final TaxRateApiModel taxRate;

        // Touches the companion so TaxRateApiModel is initialized along with this class
        static {
            TaxRateApiModel.Companion companion = TaxRateApiModel.Companion;
        }

        public Custom(TaxRateApiModel taxRate) {
            super();
            this.taxRate = taxRate;
        }
    }

    public static final class Default extends SalesTaxFlow {
        public static final Default instance = new Default();
    }

    public static final class Disabled extends SalesTaxFlow {
        public static final Disabled instance = new Disabled();
    }
}
