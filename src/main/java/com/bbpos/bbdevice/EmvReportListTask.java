package com.bbpos.bbdevice;

import java.util.Hashtable;

/**
 * Hands the EMV report list to the listener on the handler thread. Only opcode 0 is used.
 */
public final class EmvReportListTask implements Runnable {
    public final Hashtable table;
    public final int opcode;

    public EmvReportListTask(Hashtable table, int opcode) {
        this.table = table;
        this.opcode = opcode;
    }

    @Override
    public final void run() {
        EmvSwipeController.parseHashtableResponse(table);
    }
}
