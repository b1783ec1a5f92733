/*
 * Has the same shape as the other controller-and-bytes Runnable but routes to a different pair of
 * static BBDeviceController methods: opcode 0 to one, anything else to the other.
 */
package com.bbpos.bbdevice;

public final class ControllerBytesDispatcherB implements Runnable {
    public final BBDeviceController controller;
    public final byte[] bytes;
    public final int opcode;
    /**
     * Neither argument is checked here; a null controller or array is passed straight to the
     * chosen method when run() executes.
     */
    public ControllerBytesDispatcherB(BBDeviceController controller, byte[] bytes, int opcode) {
        this.opcode = opcode;
        this.controller = controller;
        this.bytes = bytes;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final BBDeviceController controller = this.controller;
        final byte[] bytes = this.bytes;
        switch (opcode) {
            case 0:
                BBDeviceController.m(controller, bytes);
                return;
            default:
                BBDeviceController.J0(controller, bytes);
                return;
        }
    }
}
