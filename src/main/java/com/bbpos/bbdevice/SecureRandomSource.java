/*
 * Fills byte arrays in place from one SecureRandom that all calls share, created when the class
 * loads.
 */
package com.bbpos.bbdevice;

import java.security.SecureRandom;
import java.util.Random;

/*
 * This class encapsulates the random generation logic.
 */
class SecureRandomSource {
    private static final String TAG = SecureRandomSource.class.getName();
    private static Random random = new SecureRandom();

    public static void fillRandom(byte[] buffer) {
        random.nextBytes(buffer);
    }
}
