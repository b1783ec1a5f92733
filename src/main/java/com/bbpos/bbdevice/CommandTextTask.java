/*
 * Makes a two-way deferred call. run() gives the stored EmvSwipeController and string to
 * deliverTextResult when selector is 0, and to deliverTextStatus for every other selector value.
 */
package com.bbpos.bbdevice;

public final class CommandTextTask implements Runnable {

    public final EmvSwipeController commands;
    public final String text;
    public final int selector;

    public CommandTextTask(EmvSwipeController instance, String str, int i) {
        selector = i;
        commands = instance;
        text = str;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                EmvSwipeController.deliverTextResult(commands, text);
                break;
            default:
                EmvSwipeController.deliverTextStatus(commands, text);
                break;
        }
    }
}
