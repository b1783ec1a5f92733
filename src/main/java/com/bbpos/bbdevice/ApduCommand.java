package com.bbpos.bbdevice;

/**
 * One command of the reader core protocol: the command header from CommandCode, two parameter
 * bytes and optional data. getBytes gives header, p1, p2, a one-byte data length and the data.
 */
final class ApduCommand {
    private final byte[] header;
    private final byte p1;
    private final byte p2;
    private final byte[] data;

    ApduCommand(byte[] header, byte p1, byte p2, byte[] data) {
        this.header = header;
        this.p1 = p1;
        this.p2 = p2;
        this.data = data;
    }

    byte[] getHeader() {
        return header;
    }

    byte[] getData() {
        return data;
    }

    byte[] getBytes() {
        int dataLength = data == null ? 0 : data.length;
        byte[] bytes = new byte[header.length + 3 + dataLength];
        System.arraycopy(header, 0, bytes, 0, header.length);
        bytes[header.length] = p1;
        bytes[header.length + 1] = p2;
        bytes[header.length + 2] = (byte) dataLength;
        if (dataLength > 0) {
            System.arraycopy(data, 0, bytes, header.length + 3, dataLength);
        }
        return bytes;
    }
}
