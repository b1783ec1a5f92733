/*
 * Captures a BBDeviceController, a boolean and a Hashtable. On run() it hands all three, in that
 * order, to one of two static BBDeviceController methods.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

public final class ControllerFlagTableTask implements Runnable {

    public final BBDeviceController controller;
    public final boolean flag;
    public final Hashtable table;
    // Picks which controller callback run() invokes.
    public final int selector;

    public ControllerFlagTableTask(BBDeviceController instance, boolean flagValue, Hashtable hashtable, int i) {
        selector = i;
        controller = instance;
        flag = flagValue;
        table = hashtable;
    }

    @Override
    public final void run() {
        // Only 0 selects deliverFlagTableResult; any other value, such as 1 or -1, takes
        // deliverFlagTableStatus. The table reference is passed through and is not copied here.
        switch (selector) {
            case 0:
                BBDeviceController.deliverFlagTableResult(controller, flag, table);
                break;
            default:
                BBDeviceController.deliverFlagTableStatus(controller, flag, table);
                break;
        }
    }
}
