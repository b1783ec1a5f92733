package com.bbpos.bbdevice;

/**
 * The one-byte check value of the audio packets: all bytes XORed together.
 */
final class CrcUtil {
    static byte computeCrc(byte[] data) {
        byte crc = 0;
        for (byte b : data) {
            crc ^= b;
        }
        return crc;
    }
}
