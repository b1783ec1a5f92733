/*
 * Defers a static call carrying one double: opcode 0 sends it to EmvSwipeController, any other
 * opcode to BBDeviceController.
 */
package com.bbpos.bbdevice;

public final class DoubleDispatcher implements Runnable {
    public final int opcode;
    public final double number;
    /**
     * The opcode comes first here, unlike the Runnables that take it last.
     */
    public DoubleDispatcher(int opcode, double number) {
        this.opcode = opcode;
        this.number = number;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                EmvSwipeController.P(this.number);
                return;
            default:
                BBDeviceController.t1(this.number);
                return;
        }
    }
}
