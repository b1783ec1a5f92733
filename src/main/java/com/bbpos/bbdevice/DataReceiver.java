package com.bbpos.bbdevice;

/**
 * Abstract class representing a data receiver.
 */
abstract class DataReceiver {
    /**
     * Stops the data receiver.
     */
    public abstract void stop();

    /**
     * Starts the data receiver.
     */
    public abstract void start2();
}
