/*
 * Sends the stored boolean to a static method chosen by selector. 0 or 1 goes to
 * EmvSwipeController; 2, 3 or any other value goes to BBDeviceController.
 */
package com.bbpos.bbdevice;

public final class FlagIndexTask implements Runnable {

    public final boolean flag;
    public final int selector;

    public FlagIndexTask(int i, boolean flagValue) {
        selector = i;
        flag = flagValue;
    }

    @Override
    public final void run() {
        // 4 is the first value handled by the default, alongside negatives and anything above 4,
        // all ending in notifyFlagEvent.
        switch (selector) {
            case 0:
                EmvSwipeController.postFlagReply(flag);
                break;
            case 1:
                EmvSwipeController.postFlagOutcome(flag);
                break;
            case 2:
                BBDeviceController.notifyFlagState(flag);
                break;
            case 3:
                BBDeviceController.notifyFlagReport(flag);
                break;
            default:
                BBDeviceController.notifyFlagEvent(flag);
                break;
        }
    }
}
