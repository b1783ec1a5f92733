package com.bbpos.bbdevice;

/**
 * Sends a hex value together with its bytes to the reader on a worker thread.
 */
public final class PinBlockTask implements Runnable {
    public final EmvSwipeController controller;
    public final String hex;
    public final byte[] bytes;

    public PinBlockTask(EmvSwipeController controller, String hex, byte[] bytes) {
        this.controller = controller;
        this.hex = hex;
        this.bytes = bytes;
    }

    @Override
    public final void run() {
        EmvSwipeController.forwardSendPacket(controller, hex, bytes);
    }
}
