package com.bbpos.bbdevice;

/*
 * BufferWiper wipes the provided buffer by overwriting 
 * the memory contents with zeroes, then with all-bits-set,
 * and finally filling the buffer with random value. 
 * 
 */
final class BufferWiper {
    /**
     * Wipes the provided buffer.
     * @param buffer the buffer to be wiped.
     */
    public static void wipe(byte[] buffer) {
        // A null buffer throws here; an empty buffer passes through all three passes unchanged.
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte)0;
        }
        
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte)0xff;
        }
        
        // Leaves random bytes, not the all-ones pattern.
        SecureRandomSource.fillRandom(buffer);
    }
}
