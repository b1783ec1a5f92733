package com.bbpos.bbdevice;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
 * This class holds utility functions for SHA-256.
 */
final class Sha256Util {
    /**
     * Computes SHA-256 value.
     *
     * @param         value A hex string to compute
     * @return        A hex string of SHA-256 value.
     */
    public static String sha256Hex(String value) {
        // Stays empty only if SHA-256 is unavailable, so callers get an empty string rather than
        // an exception.
        String sha256 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] valueBytes = EmvTlvUtil.hexToBytes(value);
            // The digest covers the bytes hexToBytes returns, not the characters of value.
            byte[] resultBytes = md.digest(valueBytes);
            sha256 = EmvTlvUtil.bytesToHex(resultBytes);
        } catch (NoSuchAlgorithmException impossible) {
        }
        
        return sha256;
    }
}
