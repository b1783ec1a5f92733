/*
 * BytePairCipher whose result is whatever BytePairEncoder.encode returns for its kind and level
 * bytes; getCommandCode and getStatus return those same two bytes under other names.
 */
package com.bbpos.bbdevice;

final class ComputedBytePairCipher extends BytePairCipher {

    public ComputedBytePairCipher(byte b1, byte b2) {
        super(b1, b2);
    }

    @Override
    public byte[] computeResult() {
        return BytePairEncoder.encode(this.getKindByte(), this.getLevelByte());
    }

    byte getCommandCode() {
        return this.getKindByte();
    }

    byte getStatus() {
        return this.getLevelByte();
    }

    /**
     * The bytes are primitives, so a later setLevelByte on the copy leaves this instance
     * unchanged.
     */
    @Override
    public BytePairCipher clone() {
        return new ComputedBytePairCipher(this.getKindByte(), this.getLevelByte());
    }

    static final byte[] tableC = new byte[]{ (byte)0xE2,0x2B,0x54,(byte)0xE0 };
    static final byte[] tableD = new byte[]{ (byte)0xE1,0x41,(byte)0xA6,0x1B,(byte)0xEE,(byte)0xFC,0x1D,0x17 };
}
