package com.bbpos.bbdevice;

/**
 * <p>This class represents a byte data receiver, extending {@link DataReceiver}.
 * Used to read incoming byte data from a {@link DataListener}.
 *
 */
final class ByteDataReceiver extends DataReceiver {
    private CommandConfig device;
    private DataListener listener;
    private int threshold = 40;
    private boolean stopped = false;

    /**
     * Constructor for ByteDataReceiver.
     *
     * @param d The CommandConfig instance to associate.
     * @param dataListener The DataListener instance to bind.
     */
    public ByteDataReceiver(CommandConfig d, DataListener dataListener) {
        this.device = d;
        this.listener = dataListener;
        // Registers itself with the listener before the constructor returns, so the listener can
        // reach this receiver as soon as it is built.
        dataListener.register(this);
    }

    /**
     * Sends data received from the listener to the device.
     *
     * @param data The byte array containing received data.
     */
    public void sendData(byte[] data) {
        if (stopped) {
            return;
        }
        // Passes the array straight to the device without copying it.
        device.sendBytes(data);
    }

    /**
     * Stops the byte data receiver from processing further data.
     */
    @Override
    public void stop() {
        // Only sets the flag.
        stopped = true;
    }

    /**
     * Lets the receiver process data again after a stop.
     */
    @Override
    public void start2() {
        stopped = false;
    }
}
