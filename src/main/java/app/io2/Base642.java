package app.io2;

import app.io2.j_2;

public final class Base642 {
    /**
     * Bytes of the standard Base64 alphabet, where + and / are symbols 62 and 63.
     */
    public static final byte[] alphabet;

    static {
        j_2 byteString = j_2.d;
        alphabet = j_2.a_2.c("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
        j_2.a_2.c("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
