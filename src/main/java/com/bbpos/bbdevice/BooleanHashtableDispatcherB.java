/*
 * Queues one of four static calls with a stored flag and one extra object. The object field is
 * typed Object because opcodes 0 to 2 pass it on as a Hashtable, while the default branch passes
 * it as a CardReaderListener; run() casts it to whatever its branch expects.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

public final class BooleanHashtableDispatcherB implements Runnable {
    public final boolean flag;
    public final int opcode;
    public final Object argument;
    /**
     * Intended for opcodes 0 to 2. With any other opcode, run() casts the stored table to
     * CardReaderListener, which throws ClassCastException unless the table is null.
     */
    public BooleanHashtableDispatcherB(boolean flag, Hashtable table, int opcode) {
        this.opcode = opcode;
        this.flag = flag;
        this.argument = table;
    }

    // Opcode 3 runs the listener call of the default branch.
    public BooleanHashtableDispatcherB(CardReaderListener listener, boolean flag) {
        this.opcode = 3;
        this.flag = flag;
        this.argument = listener;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final boolean flag = this.flag;
        final Object argument = this.argument;
        switch (opcode) {
            case 0:
                BBDeviceController.q1(flag, (Hashtable) argument);
                return;
            case 1:
                BBDeviceController.p0(flag, (Hashtable) argument);
                return;
            case 2:
                BBDeviceController.F1(flag, (Hashtable) argument);
                return;
            default:
                CardReaderListener.f((CardReaderListener) argument, flag);
                return;
        }
    }
}
