package com.bbpos.bbdevice;

/**
 * Uploads one chunk of a data buffer on a worker thread. Only opcode 1 is used.
 */
public final class ChunkTask implements Runnable {
    public final EmvSwipeController controller;
    public final byte[] chunk;
    public final int length;
    public final int opcode;

    public ChunkTask(EmvSwipeController controller, byte[] chunk, int length, int opcode) {
        this.controller = controller;
        this.chunk = chunk;
        this.length = length;
        this.opcode = opcode;
    }

    @Override
    public final void run() {
        EmvSwipeController.sendPacket(controller, chunk, length);
    }
}
