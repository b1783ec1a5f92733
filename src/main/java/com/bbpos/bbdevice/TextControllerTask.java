/*
 * Sends a stored string to one of three static methods. Selectors 0 and 1 reach
 * EmvSwipeController, and every other value reaches BBDeviceController.notifyTextUpdate; null text
 * passes through unchanged.
 */
package com.bbpos.bbdevice;

public final class TextControllerTask implements Runnable {

    public final String text;
    public final int selector;

    public TextControllerTask(String str, int i) {
        selector = i;
        text = str;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                EmvSwipeController.postTextOutcome(text);
                break;
            case 1:
                EmvSwipeController.postTextData(text);
                break;
            default:
                BBDeviceController.notifyTextUpdate(text);
                break;
        }
    }
}
