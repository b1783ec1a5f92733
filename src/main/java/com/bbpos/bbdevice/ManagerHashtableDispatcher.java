/*
 * Defers a static EmvSwipeController call that takes an instance plus a Hashtable. Opcode 0
 * selects one method and any other opcode selects the other; both receive target then table, while
 * the constructor takes target, table, opcode.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

public final class ManagerHashtableDispatcher implements Runnable {
    public final int opcode;
    public final Hashtable table;
    public final EmvSwipeController target;

    public ManagerHashtableDispatcher(EmvSwipeController target, Hashtable table, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.table = table;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final Hashtable table = this.table;
        final EmvSwipeController target = this.target;
        switch (opcode) {
            case 0:
                EmvSwipeController.I0(target, table);
                return;
            default:
                EmvSwipeController.H1(target, table);
                return;
        }
    }
}
