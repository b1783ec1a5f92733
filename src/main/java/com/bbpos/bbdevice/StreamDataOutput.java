package com.bbpos.bbdevice;

import java.io.IOException;
import java.io.OutputStream;

/**
 * StreamDataOutput is a concrete implementation of DataOutput that sends data via an OutputStream.
 * It is used by CommandConfig to write bytes to the configured output stream.
 */
final class StreamDataOutput extends DataOutput {
    private CommandConfig device;
    private OutputStream outputStream;

    /**
     * Constructor.
     *
     * @param d                 The CommandConfig that owns this writer.
     * @param stream            The OutputStream to write data to.
     */
    public StreamDataOutput(CommandConfig d, OutputStream stream) {
        this.device = d;
        this.outputStream = stream;
    }

    /**
     * Writes the provided byte array to the stream and flushes it.
     * Handles exceptions by reporting connection drop and disconnecting.
     *
     * @param bytes Byte array to send.
     */
    @Override
    public void write2(byte[] bytes) {
        // Writes the whole array and flushes it on every call, so each call reaches the stream at
        // once.
        try {
            outputStream.write(bytes, 0, bytes.length);
            outputStream.flush();

            // Only for the Payfun model outside fast mode does each write also run finalization
            // and a full GC, which adds that cost to every such write.
            if (CardReaderListener.currentModel == CardReaderListener.DeviceModel.Payfun && !CommandConfig.fastMode) {
                Runtime.getRuntime().runFinalization();
                Runtime.getRuntime().gc();
            }
        } catch (IOException e) {
            // A failed write reports the connection drop and disconnects; if that step itself
            // throws, the original IOException is printed.
            try {
                device.deviceController.onError(CardReaderListener.ErrorCode2.COMM_ERROR, "Connection drop (3061)");
                device.deviceController.disconnect();
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No-op. Stream is assumed to be continuous; nothing to stop.
     */
    @Override
    public void stop2() {
        // No-op
    }
}
