/*
 * Wraps a flag, a Hashtable and an opcode in a Runnable so that one of several static calls can be
 * queued and made later with those values. run() copies the final fields into locals, and the
 * opcode picks which method of EmvSwipeController or BBDeviceController receives them.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

public final class BooleanHashtableDispatcher implements Runnable {
    public final boolean flag;
    public final int opcode;
    public final Hashtable table;
    public BooleanHashtableDispatcher(boolean flag, Hashtable table, int opcode) {
        this.opcode = opcode;
        this.flag = flag;
        this.table = table;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final Hashtable table = this.table;
        final boolean flag = this.flag;
        switch (opcode) {
            case 0:
                EmvSwipeController.d1(flag, table);
                return;
            case 1:
                BBDeviceController.c0(flag, table);
                return;
            case 2:
                BBDeviceController.i(flag, table);
                return;
            case 3:
                BBDeviceController.Z0(flag, table);
                return;
            case 4:
                BBDeviceController.P0(flag, table);
                return;
            case 5:
                BBDeviceController.o(flag, table);
                return;
            // Every opcode outside 0 to 5 ends here, so 6, 42 and -1 all make the same call.
            default:
                BBDeviceController.i2(flag, table);
                return;
        }
    }
}
