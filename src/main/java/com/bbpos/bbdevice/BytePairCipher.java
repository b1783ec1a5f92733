/*
 * Abstract holder for two bytes: a kind byte fixed by the constructor and a level byte that
 * setLevelByte can replace. Subclasses turn the pair into a byte array in computeResult and copy
 * themselves through clone.
 */
package com.bbpos.bbdevice;

abstract class BytePairCipher {

    public BytePairCipher(byte b1, byte b2) {
        this.kindByte = b1;
        this.levelByte = b2;
    }

    @Override
    public abstract BytePairCipher clone();
    public abstract byte[] computeResult();

    /**
     * Only the level byte can change after construction; the kind byte has no setter.
     */
    public void setLevelByte(byte b) {
        this.levelByte=b;
    }

    public byte getKindByte() {
        return this.kindByte;
    }

    public byte getLevelByte() {
        return this.levelByte;
    }

    private byte kindByte;
    private byte levelByte;
    static final byte[] tableA = new byte[]{ 0x7A,0x4F,(byte)0x81,(byte)0xE6,(byte)0xF9,0x49,(byte)0x88,0x4D };
    static final byte[] tableB = new byte[]{ 0x06,(byte)0xD8,(byte)0x89,(byte)0xBD };
}
