package com.bbpos.bbdevice;

/**
 * <p>This is the base class for any data-writing destination used by {@link CommandConfig}.
 * It defines the required methods for writing a byte array of data to the destination
 *
 */
abstract class DataOutput {

    /**
     * Writes the given byte array to the data destination.
     *
     * @param bytes The byte array to write.
     */
    public abstract void write2(byte[] bytes);

    /**
     * Stops or finalizes the writing process.
     */
    public abstract void stop2();
}
