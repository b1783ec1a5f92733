/*
 * Holds a BBDeviceController and an opcode so that one of five static methods taking that
 * controller runs when run() is called. Opcodes 0 to 3 each pick their own method.
 */
package com.bbpos.bbdevice;

public final class ControllerDispatcher implements Runnable {
    public final BBDeviceController controller;
    public final int opcode;
    public ControllerDispatcher(BBDeviceController controller, int opcode) {
        this.opcode = opcode;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                BBDeviceController.b(this.controller);
                return;
            case 1:
                BBDeviceController.i0(this.controller);
                return;
            case 2:
                BBDeviceController.w(this.controller);
                return;
            case 3:
                BBDeviceController.T(this.controller);
                return;
            // Reached by opcode 4 and by any value outside 0 to 3, negatives included.
            default:
                BBDeviceController.m2(this.controller);
                return;
        }
    }
}
