package com.bbpos.bbdevice;

/**
 * Sends an APDU with its expected response length on a worker thread. Only opcode 0 is used.
 */
public final class ApduTask implements Runnable {
    public final EmvSwipeController controller;
    public final String apdu;
    public final int length;
    public final int opcode;

    public ApduTask(EmvSwipeController controller, String apdu, int length, int opcode) {
        this.controller = controller;
        this.apdu = apdu;
        this.length = length;
        this.opcode = opcode;
    }

    @Override
    public final void run() {
        EmvSwipeController.sendStringWithLength(controller, apdu, length);
    }
}
