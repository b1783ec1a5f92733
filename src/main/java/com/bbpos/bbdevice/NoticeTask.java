package com.bbpos.bbdevice;

/**
 * Sends a request string on a worker thread: opcode 0 reads a terminal setting tag, any other
 * opcode sends the string as a command.
 */
public final class NoticeTask implements Runnable {
    public final EmvSwipeController controller;
    public final String request;
    public final int opcode;

    public NoticeTask(EmvSwipeController controller, String request, int opcode) {
        this.controller = controller;
        this.request = request;
        this.opcode = opcode;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                EmvSwipeController.forwardSetString(controller, request);
                return;
            default:
                EmvSwipeController.forwardSetText(controller, request);
                return;
        }
    }
}
