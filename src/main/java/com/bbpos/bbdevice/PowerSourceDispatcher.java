/*
 * Defers a static call that receives a BBDeviceController.PowerSource value. Opcode 0 hands it to
 * EmvSwipeController, any other opcode to BBDeviceController; the value is forwarded without
 * inspection, null included.
 */
package com.bbpos.bbdevice;

public final class PowerSourceDispatcher implements Runnable {
    public final int opcode;
    public final BBDeviceController.PowerSource source;

    public PowerSourceDispatcher(BBDeviceController.PowerSource source, int opcode) {
        this.opcode = opcode;
        this.source = source;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final BBDeviceController.PowerSource source = this.source;
        switch (opcode) {
            case 0:
                EmvSwipeController.c1(source);
                return;
            default:
                BBDeviceController.j0(source);
                return;
        }
    }
}
