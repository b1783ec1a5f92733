/*
 * Binds the JSON strings "additional_line" and "adjust_items" to two constants; only ADJUST_ITEMS
 * reports dual pricing as enabled.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.model;

import com.google.gson.annotations.SerializedName;

public enum AutomaticAdjustmentLineItemMode {
    @SerializedName("additional_line")
    ADDITIONAL_LINE {
        @Override
        public boolean isDualPricingEnabled() {
            return false;
        }
    },
    @SerializedName("adjust_items")
    ADJUST_ITEMS {
        @Override
        public boolean isDualPricingEnabled() {
            return true;
        }
    };

    AutomaticAdjustmentLineItemMode() {
    }

    /**
     * Abstract, so each added constant must give its own answer.
     */
    public abstract boolean isDualPricingEnabled();
}
