/*
 * Holds a boolean plus either an EmvSwipeController or a DeviceResetReason. The constructor used
 * decides the selector, which in run() decides how the Object field is cast and which static
 * method receives it.
 */
package com.bbpos.bbdevice;

public final class ObjectFlagTask implements Runnable {

    public final boolean flag;
    public final Object object;
    // Fixed by the constructor used: 0 for a controller, 1 for a reset reason.
    public final int selector;

    /**
     * Each constructor sets the selector itself, so the stored object type and the selector always
     * agree and the casts in run() match.
     */
    public ObjectFlagTask(EmvSwipeController instance, boolean flagValue) {
        selector = 0;
        object = instance;
        flag = flagValue;
    }

    public ObjectFlagTask(boolean flagValue, BBDeviceController.DeviceResetReason reason) {
        selector = 1;
        flag = flagValue;
        object = reason;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                EmvSwipeController.deliverFlagResult((EmvSwipeController) object, flag);
                break;
            default:
                BBDeviceController.notifyDeviceReset(flag, (BBDeviceController.DeviceResetReason) object);
                break;
        }
    }
}
