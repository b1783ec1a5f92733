/*
 * Holds only an opcode and, when run, calls one of fourteen no-argument static methods: 0 on
 * CommandState, 1 to 6 on EmvSwipeController, and 7 onward on BBDeviceController.
 */
package com.bbpos.bbdevice;

public final class NoArgDispatcherB implements Runnable {
    public final int opcode;
    /**
     * There is no range check; an out-of-range opcode is stored and later handled by the default
     * branch.
     */
    public NoArgDispatcherB(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                CommandState.a();
                return;
            case 1:
                EmvSwipeController.p();
                return;
            case 2:
                EmvSwipeController.M1();
                return;
            case 3:
                EmvSwipeController.G0();
                return;
            case 4:
                EmvSwipeController.L1();
                return;
            case 5:
                EmvSwipeController.s();
                return;
            case 6:
                EmvSwipeController.F1();
                return;
            case 7:
                BBDeviceController.l0();
                return;
            case 8:
                BBDeviceController.q();
                return;
            case 9:
                BBDeviceController.c();
                return;
            case 10:
                BBDeviceController.P();
                return;
            case 11:
                BBDeviceController.K0();
                return;
            case 12:
                BBDeviceController.y1();
                return;
            // Opcode 13 and any other value, such as 50 or -2, reach this method.
            default:
                BBDeviceController.s1();
                return;
        }
    }
}
