/*
 * Holds a boolean and a Hashtable and, when run, passes both to one of six static methods.
 * Selectors 0 to 2 go to EmvSwipeController; 3, 4 and every other value go to BBDeviceController.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

public final class FlagTableDispatchTask implements Runnable {

    public final boolean flag;
    public final Hashtable table;
    public final int selector;

    /**
     * The argument order is flag, table, selector, unlike the flag-only tasks, which take the
     * selector first.
     */
    public FlagTableDispatchTask(boolean flagValue, Hashtable hashtable, int i) {
        selector = i;
        flag = flagValue;
        table = hashtable;
    }

    @Override
    public final void run() {
        // The table is handed on as the same reference, so changes made to it before run() are
        // visible to the receiver. 5 and all unlisted values reach notifyFlagTableUpdate.
        switch (selector) {
            case 0:
                EmvSwipeController.postFlagTableResult(flag, table);
                break;
            case 1:
                EmvSwipeController.postFlagTableStatus(flag, table);
                break;
            case 2:
                EmvSwipeController.postFlagTableUpdate(flag, table);
                break;
            case 3:
                BBDeviceController.notifyFlagTableResult(flag, table);
                break;
            case 4:
                BBDeviceController.notifyFlagTableStatus(flag, table);
                break;
            default:
                BBDeviceController.notifyFlagTableUpdate(flag, table);
                break;
        }
    }
}
