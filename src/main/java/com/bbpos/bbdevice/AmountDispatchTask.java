/*
 * Carries one amount and, when run, hands it to one of two static notifiers picked by selector. 0
 * goes to the device controller; any other value goes to the OTA controller.
 */
package com.bbpos.bbdevice;

import com.bbpos.bbdevice.ota.BBDeviceOTAController;

public final class AmountDispatchTask implements Runnable {

    public final double amount;
    public final int selector;

    public AmountDispatchTask(int i, double d) {
        selector = i;
        amount = d;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                BBDeviceController.notifyValue(amount);
                break;
            default:
                BBDeviceOTAController.notifyValue(amount);
                break;
        }
    }
}
