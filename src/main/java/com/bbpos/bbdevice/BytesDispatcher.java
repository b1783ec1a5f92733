/*
 * Defers one of two static EmvSwipeController calls that take a byte array: opcode 0 picks the
 * first, and any other value picks the second. The array reference is kept, not copied.
 */
package com.bbpos.bbdevice;

public final class BytesDispatcher implements Runnable {
    public final int opcode;
    public final byte[] bytes;

    public BytesDispatcher(byte[] bytes, int opcode) {
        this.opcode = opcode;
        this.bytes = bytes;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final byte[] bytes = this.bytes;
        switch (opcode) {
            case 0:
                EmvSwipeController.k1(bytes);
                return;
            default:
                EmvSwipeController.p0(bytes);
                return;
        }
    }
}
