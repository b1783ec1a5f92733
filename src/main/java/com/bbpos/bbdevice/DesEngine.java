package com.bbpos.bbdevice;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES on whole 8-byte blocks, each block on its own (callers chain blocks themselves for
 * CBC and MAC). process takes the operation and the mode as its first two arguments in either
 * order; the key is the 24-byte expanded key. Only ZERO_PAD/DEFAULT_KEY_TYPE data, already a
 * multiple of 8 bytes long, is accepted.
 */
final class DesEngine {
    static final int ENCRYPT = 1;
    static final int DECRYPT = 2;
    static final int DEFAULT_MODE = 10;
    static final int CBC_MODE = 11;
    static final int MAC_MODE = 12;
    static final int DEFAULT_KEY_TYPE = 20;
    static final int ZERO_PAD = 21;

    static void process(int first, int second, byte[] input, int inputLength, byte[] key, int padding,
            byte[] output, int outputLength, byte[] iv) throws Exception {
        int operation = (first == DECRYPT || second == DECRYPT) ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE;
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(operation, new SecretKeySpec(key, "DESede"));
        byte[] result = cipher.doFinal(input, 0, inputLength);
        System.arraycopy(result, 0, output, 0, Math.min(outputLength, result.length));
    }
}
