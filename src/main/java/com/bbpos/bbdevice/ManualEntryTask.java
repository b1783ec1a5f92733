package com.bbpos.bbdevice;

/**
 * Sends data to the reader on a worker thread: opcode 0 as text (an APDU with its padding), any
 * other opcode as a TLV (the online process result).
 */
public final class ManualEntryTask implements Runnable {
    public final EmvSwipeController controller;
    public final String request;
    public final int opcode;

    public ManualEntryTask(EmvSwipeController controller, String request, int opcode) {
        this.controller = controller;
        this.request = request;
        this.opcode = opcode;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                EmvSwipeController.sendText(controller, request);
                return;
            default:
                EmvSwipeController.handleStringCommand(controller, request);
                return;
        }
    }
}
