package com.bbpos.bbdevice;

/**
 * Frames a two-byte status packet: 0xF1, the two bytes and their check byte.
 */
final class BytePairEncoder {
    static byte[] encode(byte first, byte second) {
        byte[] packet = new byte[] {(byte) 0xF1, first, second, 0};
        packet[3] = CrcUtil.computeCrc(new byte[] {packet[0], packet[1], packet[2]});
        return packet;
    }
}
