/*
 * Pairs a byte array with a logical length that can be shorter than the array, built from a size,
 * another buffer, hex text, or an array that is either shared or copied. clear and the static
 * helpers overwrite bytes with zeros, then 0xFF, then random data from SecureRandomHelper, so a
 * wiped array ends holding random bytes, not zeros.
 */
package com.bbpos.bbdevice;

import java.util.List;

final class DataBuffer {
    private byte[] bytes;
    private int length;

    /**
     * Allocates capacity but starts with length 0; zero or negative sizes give an empty array.
     */
    public DataBuffer(int length) {
        if (length > 0) {
            bytes = new byte[length];
        } else {
            bytes = new byte[0];
        }
        this.length = 0;
    }

    // 깊은 복사
    public DataBuffer(DataBuffer dataBuffer) {
        // Copies only the source's first getLength bytes into an array of exactly that size.
        if (dataBuffer != null) {
            this.length = dataBuffer.getLength();
            bytes = new byte[this.length];
            byte[] myData = dataBuffer.getData();
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = myData[i];
            }
        } else {
            bytes = new byte[0];
            this.length = 0;
        }
    }

    // 빈 생성 또는 16진수 문자열로 부터 생성
    public DataBuffer(String data) {
        if (data == null || data.equalsIgnoreCase("")) {
            bytes = new byte[0];
            this.length = 0;
        } else if (!EmvTlvUtil.isHex(data)) {
            bytes = new byte[0];
            return;
        } else {
            bytes = EmvTlvUtil.hexToBytes(data);
            this.length = bytes.length;
        }
    }

    // 얕은 복사
    public DataBuffer(byte[] data) {
        if (data == null) {
            bytes = new byte[0];
            this.length = 0;
        } else {
            // Shares the caller's array, so writes and a later clear are visible to the caller.
            bytes = data;
            this.length = bytes.length;
        }
    }

    // 옵션 기능
    public DataBuffer(byte[] data, boolean isDeepCopied) {
        // The copying path reads data.length without a null check, so null data throws
        // NullPointerException here.
        if (isDeepCopied) {
            bytes = new byte[data.length];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = data[i];
            }
            this.length = bytes.length;
        } else {
            if (data == null) {
                bytes = new byte[0];
                this.length = 0;
            } else {
                bytes = data;
                this.length = bytes.length;
            }
        }
    }

    public static void clearAll(List<DataBuffer> list) {
        for (DataBuffer elem : list) {
            elem.clear();
        }
    }

    /**
     * Overwrites the whole array in three passes; a null array throws NullPointerException.
     */
    public static void secureWipe(byte[] b) {
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) 0x00;
        }
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) 0xFF;
        }
        SecureRandomHelper.fillRandom(b);
    }

    public static void clearAll(DataBuffer... buffers) {
        for (DataBuffer elem : buffers) {
            elem.clear();
        }
    }

    public static void clearFrames(List<TlvNode> frames) {
        for (TlvNode elem : frames) {
            elem.clear();
        }
    }

    /**
     * Wipes the entire array, not just the first length bytes, and keeps the array, so getData
     * afterward returns random bytes with length 0.
     */
    public void clear() {
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) 0x00;
        }
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) 0xFF;
        }
        SecureRandomHelper.fillRandom(bytes);
        length = 0;
    }

    public byte[] getData() {
        return bytes;
    }

    public int getLength() {
        return this.length;
    }

    /**
     * An empty buffer gives an empty string; otherwise the array and logical length are handed to
     * the hex formatter.
     */
    public String asText() {
        if (this.length == 0) {
            return "";
        } else {
            return EmvTlvUtil.bytesToHexLimited(bytes, length);
        }
    }
}
