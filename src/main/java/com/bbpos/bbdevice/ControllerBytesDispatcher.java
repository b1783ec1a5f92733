/*
 * Defers a static BBDeviceController call that takes a controller instance and a byte array.
 * Opcode 0 selects one method, and every other opcode selects the other.
 */
package com.bbpos.bbdevice;

public final class ControllerBytesDispatcher implements Runnable {
    public final BBDeviceController controller;
    public final byte[] bytes;
    public final int opcode;

    /**
     * Arguments are controller, bytes, opcode. The array is held by reference, so any writes to it
     * before run() are seen by the callee.
     */
    public ControllerBytesDispatcher(BBDeviceController controller, byte[] bytes, int opcode) {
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
                BBDeviceController.Z1(controller, bytes);
                return;
            default:
                BBDeviceController.p(controller, bytes);
                return;
        }
    }
}
