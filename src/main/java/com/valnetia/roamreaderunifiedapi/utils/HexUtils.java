package com.valnetia.roamreaderunifiedapi.utils;

/**
 * Hex helpers for building and reading reader commands.
 */
public final class HexUtils {
    private HexUtils() {
    }

    /**
     * Big-endian unsigned value of up to four bytes.
     */
    public static int byteArrayToInt(byte[] data) {
        int value = 0;
        for (byte b : data) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /**
     * Each character as two upper-case hex digits, e.g. "en" gives "656E".
     */
    public static String convertASCII2HexaDecimal(String text) {
        StringBuilder hex = new StringBuilder(text.length() * 2);
        for (char c : text.toCharArray()) {
            hex.append(String.format("%02X", (int) c & 0xFF));
        }
        return hex.toString();
    }

    /**
     * Text for hex digits, one character per byte; an odd trailing digit is dropped.
     */
    public static String convertHexToString(String hex) {
        StringBuilder text = new StringBuilder(hex.length() / 2);
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            text.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return text.toString();
    }

    /**
     * Longitudinal redundancy check (XOR of all bytes) of hex data, as two hex digits.
     */
    public static String calculateLrc(String hex) {
        int lrc = 0;
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            lrc ^= Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return String.format("%02X", lrc);
    }
}
