/*
 * Abstract pair of bytes whose first byte is set once by the constructor and whose second byte
 * setSecondByte can replace; subclasses supply the byte array produced from the pair and their own
 * clone.
 */
package com.bbpos.bbdevice;

abstract class BytePairValue {
    public BytePairValue(byte b1, byte b2) {
        this.firstByte=b1;
        this.secondByte=b2;
    }

    @Override
    public abstract BytePairValue clone();
    public abstract byte[] computeResult();
    public byte getFirstByte() {
        return this.firstByte;
    }
    public byte getSecondByte() {
        return this.secondByte;
    }
    public void setSecondByte(byte b) {
        this.secondByte=b;
    }
    private byte firstByte;
    private byte secondByte;
    protected static final byte[] tableC = new byte[]{(byte)0xc5, (byte)0xf7, 0x2a, 0x6c};
}
