/*
 * Fills byte arrays from one shared static SecureRandom, which DataBuffer uses for its final wipe
 * pass.
 */
package com.bbpos.bbdevice;

import java.security.SecureRandom;
import java.util.Random;

class SecureRandomHelper {
    private static Random random = new SecureRandom();
    private static final String className
            = SecureRandomHelper.class.getName();

    public SecureRandomHelper() {
    }

    public static void fillRandom(byte[] buffer) {
        random.nextBytes(buffer);
    }
}
