/*
 * Holds a Hashtable and a selector. run() hands the table to one of six static methods, with 0 to
 * 3 on EmvSwipeController and 4, 5 and every other value on BBDeviceController.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

public final class TableControllerTask implements Runnable {

    public final Hashtable table;
    public final int selector;

    public TableControllerTask(Hashtable hashtable, int i) {
        selector = i;
        table = hashtable;
    }

    @Override
    public final void run() {
        // Every branch passes the same table reference. The default catches 5, negatives and
        // larger numbers alike, all ending in notifyTableStatus.
        switch (selector) {
            case 0:
                EmvSwipeController.postTableUpdate(table);
                break;
            case 1:
                EmvSwipeController.postTableReply(table);
                break;
            case 2:
                EmvSwipeController.postTableOutcome(table);
                break;
            case 3:
                EmvSwipeController.postTableData(table);
                break;
            case 4:
                BBDeviceController.notifyTableResult(table);
                break;
            default:
                BBDeviceController.notifyTableStatus(table);
                break;
        }
    }
}
