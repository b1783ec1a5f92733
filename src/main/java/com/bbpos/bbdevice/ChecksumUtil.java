package com.bbpos.bbdevice;

final class ChecksumUtil {
    private static final char[] crcTable = {};

    static public byte computeCrc(byte[] data) {
        char crcValue = 0;

        for (int i = 0; i < data.length; i++) {
            char c = (char)(data[i] & 0xff);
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

        return (byte)((0x55 - (sum & 0xff)) & 0xff);
    }
}
