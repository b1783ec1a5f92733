/*
 * Defers one of five static calls taking a single String. Opcodes 0 and 1 go to
 * EmvSwipeController; 2, 3 and every other value go to BBDeviceController.
 */
package com.bbpos.bbdevice;

public final class StringDispatcherB implements Runnable {
    public final int opcode;
    public final String text;

    /**
     * Text comes before opcode here, and neither is checked; an unlisted opcode falls to the
     * default call.
     */
    public StringDispatcherB(String text, int opcode) {
        this.opcode = opcode;
        this.text = text;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final String text = this.text;
        switch (opcode) {
            case 0:
                EmvSwipeController.w0(text);
                return;
            case 1:
                EmvSwipeController.A0(text);
                return;
            case 2:
                BBDeviceController.g1(text);
                return;
            case 3:
                BBDeviceController.M1(text);
                return;
            default:
                BBDeviceController.J(text);
                return;
        }
    }
}
