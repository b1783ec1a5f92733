package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Outcome byte of a value added services exchange.
 */
public enum VasResponseCode {
    Success(0),
    Unknown(-1);

    private final int value;

    VasResponseCode(int value) {
        this.value = value;
    }

    /**
     * Code for the outcome byte; bytes with no named code give Unknown.
     */
    public static VasResponseCode getEnum(byte value) {
        for (VasResponseCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return Unknown;
    }
}
