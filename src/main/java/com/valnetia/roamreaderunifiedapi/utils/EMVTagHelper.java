package com.valnetia.roamreaderunifiedapi.utils;

/**
 * Readings of EMV data elements.
 */
public final class EMVTagHelper {
    private EMVTagHelper() {
    }

    /**
     * Cryptogram type from the Cryptogram Information Data (tag 9F27): bits 8-7 are 00 for AAC
     * (declined), 01 for TC (approved offline) and 10 for ARQC (go online). 11, and a value that
     * is not one hex byte, give INVALID.
     */
    public enum CryptogramInformationData {
        AAC,
        TC,
        ARQC,
        INVALID
    }

    public static CryptogramInformationData getCryptogramInformationDataEnum(String cid) {
        int value;
        try {
            value = Integer.parseInt(cid, 16);
        } catch (NumberFormatException | NullPointerException e) {
            return CryptogramInformationData.INVALID;
        }
        if (value < 0 || value > 0xFF) {
            return CryptogramInformationData.INVALID;
        }
        switch (value >> 6) {
            case 0:
                return CryptogramInformationData.AAC;
            case 1:
                return CryptogramInformationData.TC;
            case 2:
                return CryptogramInformationData.ARQC;
            default:
                return CryptogramInformationData.INVALID;
        }
    }
}
