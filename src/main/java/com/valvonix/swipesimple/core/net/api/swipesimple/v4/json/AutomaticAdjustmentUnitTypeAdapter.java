/*
 * Converts the unit of an automatic adjustment to and from the strings cents and millipercent,
 * with UNKNOWN standing for anything else.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.json;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentUnit;

import kotlin.jvm.internal.Intrinsics;

public final class AutomaticAdjustmentUnitTypeAdapter extends StringEnumTypeAdapter<AutomaticAdjustmentUnit> {

    @Override
    public AutomaticAdjustmentUnit deserializeEnumValue(String value) {
        // areEqual tolerates a null value, so null falls through both tests to UNKNOWN, as does
        // any other string such as "percent".
        if (Intrinsics.areEqual(value, "cents")) {
            return AutomaticAdjustmentUnit.CENTS;
        } else if (Intrinsics.areEqual(value, "millipercent")) {
            return AutomaticAdjustmentUnit.MILLIPERCENT;
        } else {
            return AutomaticAdjustmentUnit.UNKNOWN;
        }
    }

    @Override
    public String serializeEnumValue(AutomaticAdjustmentUnit value) {
        if (value == null) return null;
        switch (value) {
            case CENTS:
                return "cents";
            case MILLIPERCENT:
                return "millipercent";
            // UNKNOWN lands here and serializes as null.
            default:
                return null;
        }
    }

}
