/*
 * Defers a call to one of fifteen no-argument static methods, chosen only by the stored opcode.
 * Opcodes 0 and 1 go to EmvSwipeController, 2 to 13 go to BBDeviceController, and anything else
 * goes to the default BBDeviceController method.
 */
package com.bbpos.bbdevice;

public final class IntDispatcher implements Runnable {
    public final int opcode;
    /**
     * The int serves only as the opcode; no value is passed on to the called method.
     */
    public IntDispatcher(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                EmvSwipeController.i();
                return;
            case 1:
                EmvSwipeController.n();
                return;
            case 2:
                BBDeviceController.U();
                return;
            case 3:
                BBDeviceController.j2();
                return;
            case 4:
                BBDeviceController.v();
                return;
            case 5:
                BBDeviceController.S0();
                return;
            case 6:
                BBDeviceController.E();
                return;
            case 7:
                BBDeviceController.r1();
                return;
            case 8:
                BBDeviceController.r0();
                return;
            case 9:
                BBDeviceController.n();
                return;
            case 10:
                BBDeviceController.o2();
                return;
            case 11:
                BBDeviceController.y();
                return;
            case 12:
                BBDeviceController.H0();
                return;
            case 13:
                BBDeviceController.K();
                return;
            // Opcode 14 and any value outside 0 to 13, such as -1 or 100, land here.
            default:
                BBDeviceController.W1();
                return;
        }
    }
}
