package com.valvonix.sdk.core.enums;

public enum CardReaderCompatibility {
    /**
     * The compatibility of the card reader is not known.
     */
    UNKNOWN,
    /**
     * The card reader is not compatible.
     */
    INCOMPATIBLE,
    /**
     * The card reader is compatible.
     */
    COMPATIBLE;
}
