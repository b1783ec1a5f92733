/*
 * Stores a BBDeviceController and a string. run() passes both to deliverTextResult when selector
 * is 0, and to deliverTextStatus for every other selector value.
 */
package com.bbpos.bbdevice;

public final class ControllerTextTask implements Runnable {

    public final BBDeviceController controller;
    public final String text;
    public final int selector;

    /**
     * Nothing is sent at construction. The call happens only when run() executes, on whatever
     * thread runs it.
     */
    public ControllerTextTask(BBDeviceController instance, String str, int i) {
        selector = i;
        controller = instance;
        text = str;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                BBDeviceController.deliverTextResult(controller, text);
                break;
            default:
                BBDeviceController.deliverTextStatus(controller, text);
                break;
        }
    }
}
