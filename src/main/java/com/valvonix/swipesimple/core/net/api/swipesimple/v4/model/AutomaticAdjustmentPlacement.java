/*
 * Places an automatic adjustment either after or before tax.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.model;

public enum AutomaticAdjustmentPlacement {
    AFTER_TAX,

    BEFORE_TAX
}
