package com.valnetia.roamreaderunifiedapi.utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Conversions between bytes, hex strings and text.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /**
     * Upper-case hex, two digits per byte; an empty string for null.
     */
    public static String byteArray2HexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * Bytes for a hex string, or null when it is not whole bytes of hex.
     */
    public static List<Byte> hexString2ByteArrayList(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        List<Byte> bytes = new ArrayList<>(hex.length() / 2);
        try {
            for (int i = 0; i < hex.length(); i += 2) {
                bytes.add((byte) Integer.parseInt(hex.substring(i, i + 2), 16));
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return bytes;
    }

    /**
     * The bytes as ISO-8859-1 characters, one per byte.
     */
    public static String byteArray2ASCIIString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder text = new StringBuilder(data.length);
        for (byte b : data) {
            text.append((char) (b & 0xFF));
        }
        return text.toString();
    }

    /**
     * length bytes from startIndex as UTF-8 text; a range past the end is cut at the end.
     */
    public static String byteArray2StringFromIndexWithLength(byte[] data, int startIndex, int length) throws UnsupportedEncodingException {
        int end = Math.min(data.length, startIndex + length);
        if (startIndex >= end) {
            return "";
        }
        return new String(data, startIndex, end - startIndex, "UTF-8");
    }

    /**
     * The bytes without leading and trailing spaces and zero bytes; null when nothing is left.
     */
    public static byte[] trim(byte[] data) {
        int start = 0;
        int end = data.length;
        while (start < end && (data[start] == 0 || data[start] == ' ')) {
            start++;
        }
        while (end > start && (data[end - 1] == 0 || data[end - 1] == ' ')) {
            end--;
        }
        if (start == end) {
            return null;
        }
        return Arrays.copyOfRange(data, start, end);
    }
}
