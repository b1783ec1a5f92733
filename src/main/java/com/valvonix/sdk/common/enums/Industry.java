/*
 * Lists the recognised business types, with UNKNOWN as a catch-all.
 */
package com.valvonix.sdk.common.enums;

public enum Industry {
    RETAIL,
    RESTAURANT,
    UNKNOWN
}
