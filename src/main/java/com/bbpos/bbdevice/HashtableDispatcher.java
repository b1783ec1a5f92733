/*
 * Defers a call that takes a single Hashtable. Opcodes 0 to 2 go to EmvSwipeController methods; 3
 * and every other value go to BBDeviceController ones. The table reference is passed unchanged, so
 * entries added after construction but before run() are visible to the callee.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

public final class HashtableDispatcher implements Runnable {
    public final int opcode;
    public final Hashtable table;

    public HashtableDispatcher(Hashtable table, int opcode) {
        this.opcode = opcode;
        this.table = table;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                EmvSwipeController.C1(this.table);
                return;
            case 1:
                EmvSwipeController.j1(this.table);
                return;
            case 2:
                EmvSwipeController.x(this.table);
                return;
            case 3:
                BBDeviceController.W(this.table);
                return;
            default:
                BBDeviceController.e0(this.table);
                return;
        }
    }
}
