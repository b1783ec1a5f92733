/*
 * Defers one of three EmvSwipeController calls that take one String: opcodes 0 and 1 each pick a
 * method, and any other value picks the third. The text is forwarded as stored, null included.
 */
package com.bbpos.bbdevice;

public final class StringDispatcher implements Runnable {
    public final int opcode;
    public final String text;

    public StringDispatcher(String text, int opcode) {
        this.opcode = opcode;
        this.text = text;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final String text = this.text;
        switch (opcode) {
            case 0:
                EmvSwipeController.f0(text);
                return;
            case 1:
                EmvSwipeController.Z(text);
                return;
            default:
                EmvSwipeController.B1(text);
                return;
        }
    }
}
