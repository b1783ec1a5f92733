/*
 * Four modes for an automatic adjustment: card, cash, both, or unknown.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.model;

public enum AutomaticAdjustmentMode {
    CARD,

    CASH,

    BOTH,

    UNKNOWN
}
