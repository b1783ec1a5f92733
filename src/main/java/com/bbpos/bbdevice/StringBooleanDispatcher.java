/*
 * Defers a BBDeviceController call that takes a String and a boolean; opcode 0 picks one method
 * and any other opcode picks the other.
 */
package com.bbpos.bbdevice;

public final class StringBooleanDispatcher implements Runnable {
    public final boolean flag;
    public final int opcode;
    public final String text;
    /**
     * Parameters are opcode, text, flag, and both values reach the callee in text, flag order.
     */
    public StringBooleanDispatcher(int opcode, String text, boolean flag) {
        this.opcode = opcode;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final String text = this.text;
        final boolean flag = this.flag;
        switch (opcode) {
            case 0:
                BBDeviceController.t(text, flag);
                return;
            default:
                BBDeviceController.R0(text, flag);
                return;
        }
    }
}
