/*
 * Converts automatic adjustment modes to and from the strings card, cash and both. Null and any
 * other string become UNKNOWN.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.json;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentMode;

/**
 * Type adapter for {@link AutomaticAdjustmentMode}.
 */
public final class AutomaticAdjustmentModeTypeAdapter extends StringEnumTypeAdapter<AutomaticAdjustmentMode> {

    @Override
    public AutomaticAdjustmentMode deserializeEnumValue(String value) {
        // Null is checked first because switching on a null String throws NullPointerException.
        // Matching is case-sensitive, so "CARD" yields UNKNOWN.
        if (value == null) return AutomaticAdjustmentMode.UNKNOWN;
        switch (value) {
            case "card":
                return AutomaticAdjustmentMode.CARD;
            case "cash":
                return AutomaticAdjustmentMode.CASH;
            case "both":
                return AutomaticAdjustmentMode.BOTH;
            default:
                return AutomaticAdjustmentMode.UNKNOWN;
        }
    }

    @Override
    public String serializeEnumValue(AutomaticAdjustmentMode value) {
        if (value == null) return null;
        switch (value) {
            case CARD:
                return "card";
            case CASH:
                return "cash";
            case BOTH:
                return "both";
            // UNKNOWN returns null, which the base write() emits as JSON null. An unrecognized
            // server value therefore round-trips to null.
            case UNKNOWN:
            default:
                return null;
        }
    }

}
