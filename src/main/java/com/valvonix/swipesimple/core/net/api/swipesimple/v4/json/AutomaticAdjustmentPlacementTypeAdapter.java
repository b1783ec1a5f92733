/*
 * Converts the tax placement of automatic adjustments to and from the after_tax and before_tax
 * strings.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.json;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentPlacement;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type adapter for {@link AutomaticAdjustmentPlacement}.
 */
public final class AutomaticAdjustmentPlacementTypeAdapter extends StringEnumTypeAdapter<AutomaticAdjustmentPlacement> {

    @Override
    public AutomaticAdjustmentPlacement deserializeEnumValue(String value) {
        // Only an exact after_tax match gives AFTER_TAX. Null, before_tax and any unknown string
        // all fall back to BEFORE_TAX, and areEqual compares null without throwing.
        return Intrinsics.areEqual(value, "after_tax") ?
                AutomaticAdjustmentPlacement.AFTER_TAX :
                AutomaticAdjustmentPlacement.BEFORE_TAX;
    }

    @Override
    public String serializeEnumValue(AutomaticAdjustmentPlacement value) {
        // Null input gives null, which the base class writes as JSON null.
        if (value == null) return null;
        switch (value) {
            case AFTER_TAX:
                return "after_tax";
            case BEFORE_TAX:
                return "before_tax";
            default:
                return null;
        }
    }

}
