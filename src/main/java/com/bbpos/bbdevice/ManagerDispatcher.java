/*
 * Defers one of three static EmvSwipeController methods that take an EmvSwipeController instance:
 * opcodes 0 and 1 each pick one, and every other value, 2 included, picks the third.
 */
package com.bbpos.bbdevice;

public final class ManagerDispatcher implements Runnable {
    public final int opcode;
    public final EmvSwipeController target;

    public ManagerDispatcher(EmvSwipeController target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                EmvSwipeController.N(this.target);
                return;
            case 1:
                EmvSwipeController.e(this.target);
                return;
            default:
                EmvSwipeController.g1(this.target);
                return;
        }
    }
}
