/*
 * Encodes the standard 64-character Base64 alphabet to UTF-8 bytes once, at class initialization,
 * and exposes those bytes as alphabet.
 */
package app.io2;

import okio.ByteString;

public final class Base642 {
    public static final byte[] alphabet;

    static {
        ByteString byteString = ByteString.EMPTY;
        alphabet = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
