/*
 * Forwards one Hashtable when run. Selectors 0 and 1 go to EmvSwipeController, while 2 and every
 * other value go to KeyTableA.processTable.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

public final class TableDispatchTask implements Runnable {

    public final Hashtable table;
    public final int selector;

    public TableDispatchTask(Hashtable hashtable, int i) {
        selector = i;
        table = hashtable;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                EmvSwipeController.postTableResult(table);
                break;
            case 1:
                EmvSwipeController.postTableStatus(table);
                break;
            default:
                // This target sits on KeyTableA rather than a controller, so any unlisted selector
                // routes the table there.
                KeyTableA.processTable(table);
                break;
        }
    }
}
