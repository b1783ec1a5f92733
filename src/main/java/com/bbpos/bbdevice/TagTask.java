package com.bbpos.bbdevice;

/**
 * Sends the next tag command of a batch on a worker thread. Only opcode 2 is used.
 */
public final class TagTask implements Runnable {
    public final EmvSwipeController controller;
    public final int opcode;

    public TagTask(EmvSwipeController controller, int opcode) {
        this.controller = controller;
        this.opcode = opcode;
    }

    @Override
    public final void run() {
        EmvSwipeController.processQueue(controller);
    }
}
