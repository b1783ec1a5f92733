package com.bbpos.bbdevice;

/**
 * Hands a result (flag and text) to the listener on the handler thread. Opcode 0 is an APDU
 * result, 1 EMV card data, 2 a finished auto config and 3 the card balance.
 */
public final class ResultCallbackTask implements Runnable {
    public final int opcode;
    public final String text;
    public final boolean flag;

    public ResultCallbackTask(int opcode, String text, boolean flag) {
        this.opcode = opcode;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                EmvSwipeController.forwardLogWithFlag(text, flag);
                return;
            case 1:
                EmvSwipeController.sendBooleanString(text, flag);
                return;
            case 2:
                EmvSwipeController.processFlaggedString(text, flag);
                return;
            default:
                EmvSwipeController.notifyFlaggedString(text, flag);
                return;
        }
    }
}
