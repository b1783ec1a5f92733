package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Result of the last remote key injection, as read by the get RKI error code command.
 */
public enum RKIErrorCodes {
    Success(0),
    Unknown(-1);

    private final int value;

    RKIErrorCodes(int value) {
        this.value = value;
    }

    /**
     * Code for a two-byte result; values with no named code give Unknown.
     */
    public static RKIErrorCodes getEnumValue(int value) {
        for (RKIErrorCodes code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return Unknown;
    }
}
