/*
 * Carries one boolean to one of six static receivers split across two controllers. Selectors 0 and
 * 1 reach EmvSwipeController, while 2 through 4 and every other value reach BBDeviceController.
 */
package com.bbpos.bbdevice;

public final class FlagDispatchTask implements Runnable {

    public final boolean flag;
    public final int selector;

    public FlagDispatchTask(int i, boolean flagValue) {
        selector = i;
        flag = flagValue;
    }

    @Override
    public final void run() {
        // Because the default absorbs all unlisted values, selector 5 and, say, 9 or -1 both end
        // at notifyFlagReply.
        switch (selector) {
            case 0:
                EmvSwipeController.postFlagResult(flag);
                break;
            case 1:
                EmvSwipeController.postFlagStatus(flag);
                break;
            case 2:
                BBDeviceController.notifyFlagResult(flag);
                break;
            case 3:
                BBDeviceController.notifyFlagStatus(flag);
                break;
            case 4:
                BBDeviceController.notifyFlagUpdate(flag);
                break;
            default:
                BBDeviceController.notifyFlagReply(flag);
                break;
        }
    }
}
