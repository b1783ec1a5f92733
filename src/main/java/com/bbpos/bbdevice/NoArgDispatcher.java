/*
 * Defers a call to one of twenty-one no-argument static methods, picked by the stored opcode. The
 * opcode is the only state and is final, so an instance makes the same call every time run() is
 * invoked and can be run repeatedly.
 */
package com.bbpos.bbdevice;

public final class NoArgDispatcher implements Runnable {
    public final int opcode;
    public NoArgDispatcher(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final void run() {
        // Opcode 0 goes to CommandState, 1 to 4 go to EmvSwipeController, and 5 to 19 go to
        // BBDeviceController.
        switch (this.opcode) {
            case 0:
                CommandState.b();
                return;
            case 1:
                EmvSwipeController.p1();
                return;
            case 2:
                EmvSwipeController.R();
                return;
            case 3:
                EmvSwipeController.z1();
                return;
            case 4:
                EmvSwipeController.V0();
                return;
            case 5:
                BBDeviceController.T0();
                return;
            case 6:
                BBDeviceController.b0();
                return;
            case 7:
                BBDeviceController.X1();
                return;
            case 8:
                BBDeviceController.c2();
                return;
            case 9:
                BBDeviceController.z0();
                return;
            case 10:
                BBDeviceController.e();
                return;
            case 11:
                BBDeviceController.V0();
                return;
            case 12:
                BBDeviceController.u1();
                return;
            case 13:
                BBDeviceController.C1();
                return;
            case 14:
                BBDeviceController.Q1();
                return;
            case 15:
                BBDeviceController.w0();
                return;
            case 16:
                BBDeviceController.p1();
                return;
            case 17:
                BBDeviceController.Q();
                return;
            case 18:
                BBDeviceController.l1();
                return;
            case 19:
                BBDeviceController.o1();
                return;
            // Opcode 20 and every value outside 0 to 19, negatives included, call this method; no
            // opcode is rejected.
            default:
                BBDeviceController.r();
                return;
        }
    }
}
