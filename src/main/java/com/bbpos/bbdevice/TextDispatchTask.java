/*
 * Defers a one-string call to one of six static methods chosen in run() from selector, with 0 to 3
 * on EmvSwipeController and 4, 5 and all others on BBDeviceController.
 */
package com.bbpos.bbdevice;

public final class TextDispatchTask implements Runnable {

    public final String text;
    public final int selector;

    public TextDispatchTask(String str, int i) {
        selector = i;
        text = str;
    }

    @Override
    public final void run() {
        // For example, selector 2 calls postTextUpdate, while 7 reaches notifyTextStatus through
        // the default branch.
        switch (selector) {
            case 0:
                EmvSwipeController.postTextResult(text);
                break;
            case 1:
                EmvSwipeController.postTextStatus(text);
                break;
            case 2:
                EmvSwipeController.postTextUpdate(text);
                break;
            case 3:
                EmvSwipeController.postTextReply(text);
                break;
            case 4:
                BBDeviceController.notifyTextResult(text);
                break;
            default:
                BBDeviceController.notifyTextStatus(text);
                break;
        }
    }
}
