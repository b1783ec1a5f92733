/*
 * Lists device manufacturers, with UNKNOWN as a fallback, and gives each constant its own display
 * name.
 */
package com.valvonix.sdk.common.enums;

import kotlin.NoWhenBranchMatchedException;

public enum DeviceManufacturer {
    UNKNOWN,
    PAX;

    @Override
    public String toString() {
        switch (this) {
            case UNKNOWN:
                return "Unknown";
            case PAX:
                return "PAX";
        }
        throw new NoWhenBranchMatchedException();
    }
}
