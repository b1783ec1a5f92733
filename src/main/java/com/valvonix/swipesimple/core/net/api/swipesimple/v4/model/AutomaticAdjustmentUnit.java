/*
 * Measures an adjustment in cents or millipercent, otherwise UNKNOWN.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.model;

public enum AutomaticAdjustmentUnit {
    CENTS,

    MILLIPERCENT,

    UNKNOWN
}
