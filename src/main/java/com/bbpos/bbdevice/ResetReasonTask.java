/*
 * Wraps a boolean with either a DeviceResetReason or an EmvSwipeController. Unlike ObjectFlagTask,
 * both run() branches call static EmvSwipeController methods.
 */
package com.bbpos.bbdevice;

public final class ResetReasonTask implements Runnable {

    public final boolean flag;
    public final Object object;
    // Fixed by the constructor used: 0 for a reset reason, 1 for a controller.
    public final int selector;

    /**
     * The controller constructor sets 1 here, the reverse of ObjectFlagTask, so code copied
     * between the two must keep each class's own numbering for the casts to hold.
     */
    public ResetReasonTask(EmvSwipeController instance, boolean flagValue) {
        selector = 1;
        object = instance;
        flag = flagValue;
    }

    public ResetReasonTask(boolean flagValue, BBDeviceController.DeviceResetReason reason) {
        selector = 0;
        flag = flagValue;
        object = reason;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                EmvSwipeController.postDeviceReset(flag, (BBDeviceController.DeviceResetReason) object);
                break;
            default:
                EmvSwipeController.deliverFlagStatus((EmvSwipeController) object, flag);
                break;
        }
    }
}
