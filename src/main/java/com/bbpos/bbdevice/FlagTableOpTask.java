/*
 * Defers passing a boolean and a Hashtable to one static method. Selector 0 goes to
 * EmvSwipeController.postFlagTableReply; 1 to 3 and all other values go to BBDeviceController.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

public final class FlagTableOpTask implements Runnable {

    public final boolean flag;
    public final Hashtable table;
    public final int selector;

    public FlagTableOpTask(boolean flagValue, Hashtable hashtable, int i) {
        selector = i;
        flag = flagValue;
        table = hashtable;
    }

    @Override
    public final void run() {
        // 4, negatives and any larger number all end in notifyFlagTableInfo, so a new target needs
        // its own case ahead of the default.
        switch (selector) {
            case 0:
                EmvSwipeController.postFlagTableReply(flag, table);
                break;
            case 1:
                BBDeviceController.notifyFlagTableReply(flag, table);
                break;
            case 2:
                BBDeviceController.notifyFlagTableOutcome(flag, table);
                break;
            case 3:
                BBDeviceController.notifyFlagTableData(flag, table);
                break;
            default:
                BBDeviceController.notifyFlagTableInfo(flag, table);
                break;
        }
    }
}
