/*
 * Computes two one-byte integrity values over a byte array: a table-driven CRC-8 and an additive
 * checksum.
 */
package com.bbpos.bbdevice;

final class ChecksumUtil {
    private static final char[] crcTable = new char[256];

    static {
        // CRC-8 table for the polynomial x^8 + x^2 + x + 1 (0x07), most significant bit first.
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? (crc << 1) ^ 0x07 : crc << 1;
            }
            crcTable[i] = (char) (crc & 0xff);
        }
    }

    static public byte computeCrc(byte[] data) {
        char crcValue = 0;

        for (int i = 0; i < data.length; i++) {
            char c = (char)(data[i] & 0xff);
            // Both operands fit in 8 bits, so the index stays within 0 to 255. An empty array
            // yields 0.
            int index = crcValue ^ c;
            crcValue = crcTable[index];
        }

        return (byte)crcValue;
    }

    static public byte computeChecksum(byte[] data) {
        int sum = 0;

        for (int i = 0; i < data.length; i++) {
            sum += data[i];
        }

        // The result makes the byte sum plus the checksum equal 0x55 modulo 256. For bytes 0x10
        // and 0x20 the sum is 0x30, which gives 0x25.
        return (byte)((0x55 - (sum & 0xff)) & 0xff);
    }
}
