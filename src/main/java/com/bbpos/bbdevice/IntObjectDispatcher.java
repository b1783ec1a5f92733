/*
 * Defers a static call with an int and an object. Opcode 0 casts the object to EmvSwipeController
 * and passes it before the int; any other opcode casts it to String and passes the int first.
 */
package com.bbpos.bbdevice;

public final class IntObjectDispatcher implements Runnable {
    public final Object argument;
    public final int number;
    public final int opcode;
    /**
     * Argument order is number, opcode, object; a wrongly typed object fails only in run().
     */
    public IntObjectDispatcher(int number, int opcode, Object argument) {
        this.opcode = opcode;
        this.argument = argument;
        this.number = number;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final int number = this.number;
        final Object argument = this.argument;
        switch (opcode) {
            case 0:
                EmvSwipeController.y1((EmvSwipeController) argument, number);
                return;
            default:
                BBDeviceController.Y(number, (String) argument);
                return;
        }
    }
}
