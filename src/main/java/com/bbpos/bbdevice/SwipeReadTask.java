package com.bbpos.bbdevice;

/**
 * Asks for an AID page on a worker thread. Only opcode 0 is used.
 */
public final class SwipeReadTask implements Runnable {
    public final EmvSwipeController controller;
    public final String request;
    public final int opcode;

    public SwipeReadTask(EmvSwipeController controller, String request, int opcode) {
        this.controller = controller;
        this.request = request;
        this.opcode = opcode;
    }

    @Override
    public final void run() {
        EmvSwipeController.appendLog(controller, request);
    }
}
