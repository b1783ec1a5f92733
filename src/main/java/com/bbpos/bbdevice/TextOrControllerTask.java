/*
 * Holds a boolean with either a String or a BBDeviceController in one Object field. The
 * constructor used fixes the selector, and run() casts the field back to match before calling the
 * corresponding static method.
 */
package com.bbpos.bbdevice;

public final class TextOrControllerTask implements Runnable {

    public final boolean flag;
    public final Object object;
    // Fixed by the constructor used: 0 for a text, 1 for a controller.
    public final int selector;

    public TextOrControllerTask(String str, boolean flagValue) {
        selector = 0;
        flag = flagValue;
        object = str;
    }

    public TextOrControllerTask(boolean flagValue, BBDeviceController controller) {
        selector = 1;
        object = controller;
        flag = flagValue;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                EmvSwipeController.postTextFlagUpdate((String) object, flag);
                break;
            default:
                // The argument order flips here to flag, then controller, whereas the text branch
                // passes the text first.
                BBDeviceController.deliverFlag(flag, (BBDeviceController) object);
                break;
        }
    }
}
