/*
 * Pairs a BBDeviceController.Error with a message string so that run() can report them through a
 * static BBDeviceController method: notifyError for selector 0, notifyErrorStatus for any other.
 */
package com.bbpos.bbdevice;

public final class ErrorTextTask implements Runnable {

    public final BBDeviceController.Error error;
    public final String text;
    public final int selector;

    public ErrorTextTask(BBDeviceController.Error errorValue, String str, int i) {
        selector = i;
        error = errorValue;
        text = str;
    }

    @Override
    public final void run() {
        // No controller instance is involved, because both targets are static and take only the
        // error and text.
        switch (selector) {
            case 0:
                BBDeviceController.notifyError(error, text);
                break;
            default:
                BBDeviceController.notifyErrorStatus(error, text);
                break;
        }
    }
}
