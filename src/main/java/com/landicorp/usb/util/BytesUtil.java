package com.landicorp.usb.util;

/**
 * Byte helpers of the USB driver.
 */
public final class BytesUtil {
    private BytesUtil() {
    }

    /**
     * Upper-case hex, two digits per byte; "null" for null.
     */
    public static String toHexString(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }
}
