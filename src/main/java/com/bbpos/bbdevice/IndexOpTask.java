/*
 * Makes an argument-free deferred call in which the selector alone decides which of twenty static
 * no-argument methods run() invokes. Values 0 to 8 reach EmvSwipeController and 9 upward reach
 * BBDeviceController, so the number picks both the class and the method within it.
 */
package com.bbpos.bbdevice;

public final class IndexOpTask implements Runnable {

    public final int selector;

    /**
     * The value is not checked. Any int is accepted and is only interpreted inside run().
     */
    public IndexOpTask(int i) {
        selector = i;
    }

    @Override
    public final void run() {
        // For example, 12 maps to fireAlert and 18 to fireDispatch, while 19, 100 and -1 all fall
        // through to fireTick, since the default is their only branch.
        switch (selector) {
            case 0:
                EmvSwipeController.postCallback();
                break;
            case 1:
                EmvSwipeController.postEvent();
                break;
            case 2:
                EmvSwipeController.postNotice();
                break;
            case 3:
                EmvSwipeController.postAlert();
                break;
            case 4:
                EmvSwipeController.postSignal();
                break;
            case 5:
                EmvSwipeController.postTrigger();
                break;
            case 6:
                EmvSwipeController.postPing();
                break;
            case 7:
                EmvSwipeController.postBroadcast();
                break;
            case 8:
                EmvSwipeController.postRelay();
                break;
            case 9:
                // From here on the targets belong to BBDeviceController; the EmvSwipeController
                // block ends at 8.
                BBDeviceController.fireCallback();
                break;
            case 10:
                BBDeviceController.fireEvent();
                break;
            case 11:
                BBDeviceController.fireNotice();
                break;
            case 12:
                BBDeviceController.fireAlert();
                break;
            case 13:
                BBDeviceController.fireSignal();
                break;
            case 14:
                BBDeviceController.fireTrigger();
                break;
            case 15:
                BBDeviceController.firePing();
                break;
            case 16:
                BBDeviceController.fireBroadcast();
                break;
            case 17:
                BBDeviceController.fireRelay();
                break;
            case 18:
                BBDeviceController.fireDispatch();
                break;
            default:
                BBDeviceController.fireTick();
                break;
        }
    }
}
