/*
 * Carries a string and a boolean to one of three static methods, always passing text first, then
 * flag. 0 goes to EmvSwipeController.postTextFlag; 1 and any other value go to BBDeviceController.
 */
package com.bbpos.bbdevice;

public final class TextFlagTask implements Runnable {

    public final boolean flag;
    public final String text;
    public final int selector;

    /**
     * The parameter order is selector, text, flag, while the fields are assigned flag first, so
     * callers must keep to this order.
     */
    public TextFlagTask(int i, String str, boolean flagValue) {
        selector = i;
        flag = flagValue;
        text = str;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                EmvSwipeController.postTextFlag(text, flag);
                break;
            case 1:
                BBDeviceController.notifyTextFlag(text, flag);
                break;
            default:
                BBDeviceController.notifyTextFlagUpdate(text, flag);
                break;
        }
    }
}
