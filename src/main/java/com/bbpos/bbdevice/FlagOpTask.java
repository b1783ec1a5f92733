/*
 * Delivers one boolean to a static method picked by selector. Only 0 reaches EmvSwipeController,
 * while 1 to 3 and all remaining values reach BBDeviceController.
 */
package com.bbpos.bbdevice;

public final class FlagOpTask implements Runnable {

    public final boolean flag;
    public final int selector;

    public FlagOpTask(int i, boolean flagValue) {
        selector = i;
        flag = flagValue;
    }

    @Override
    public final void run() {
        // The default covers 4 and every other unlisted number, so an out-of-range selector also
        // triggers notifyFlagChange.
        switch (selector) {
            case 0:
                EmvSwipeController.postFlagUpdate(flag);
                break;
            case 1:
                BBDeviceController.notifyFlagOutcome(flag);
                break;
            case 2:
                BBDeviceController.notifyFlagData(flag);
                break;
            case 3:
                BBDeviceController.notifyFlagInfo(flag);
                break;
            default:
                BBDeviceController.notifyFlagChange(flag);
                break;
        }
    }
}
