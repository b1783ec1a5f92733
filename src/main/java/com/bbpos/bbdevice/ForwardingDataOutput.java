package com.bbpos.bbdevice;

/**
 * ForwardingDataOutput is a concrete implementation of DataOutput
 * that directly forwards data to a registered DataListener
 * without writing to an output stream.
 */
final class ForwardingDataOutput extends DataOutput {
    private CommandConfig device;
    private DataListener listener;
    private static final String TAG = ForwardingDataOutput.class.getName();

    /**
     * Constructor.
     *
     * @param d        The CommandConfig instance that owns this output.
     * @param listener The DataListener to forward bytes to.
     */
    public ForwardingDataOutput(CommandConfig d, DataListener listener) {
        this.device = d;
        this.listener = listener;
    }

    /**
     * Forwards the given byte array to the registered DataListener.
     *
     * @param bytes The byte array to forward.
     */
    @Override
    public void write2(byte[] bytes) {
        // Calls the listener with the same array, without copying it; nothing is written to any
        // stream.
        listener.onData(bytes);
    }

    /**
     * No-op method. There is nothing to stop for a forwarding output.
     */
    @Override
    public void stop2() {
        // No-op
    }
}
