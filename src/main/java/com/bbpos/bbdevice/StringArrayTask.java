/*
 * Passes a stored String array to EmvSwipeController when run: processStringArray for selector 0,
 * postStringArray for any other value. The array itself, not a copy, is handed on.
 */
package com.bbpos.bbdevice;

public final class StringArrayTask implements Runnable {

    public final String[] strings;
    public final int selector;

    public StringArrayTask(String[] strArr, int i) {
        selector = i;
        strings = strArr;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                EmvSwipeController.processStringArray(strings);
                break;
            default:
                EmvSwipeController.postStringArray(strings);
                break;
        }
    }
}
