/*
 * Bundles an EmvSwipeController with a string so that run() can later call one of four static
 * EmvSwipeController text methods, picked by selector, with both values unchanged.
 */
package com.bbpos.bbdevice;

public final class CommandTextOpTask implements Runnable {

    public final EmvSwipeController commands;
    public final String text;
    public final int selector;

    public CommandTextOpTask(EmvSwipeController instance, String str, int i) {
        selector = i;
        commands = instance;
        text = str;
    }

    @Override
    public final void run() {
        // Selectors 0 to 2 name their targets directly. 3 and every other value, negative ones
        // too, go to deliverTextEvent.
        switch (selector) {
            case 0:
                EmvSwipeController.deliverTextData(commands, text);
                break;
            case 1:
                EmvSwipeController.deliverTextInfo(commands, text);
                break;
            case 2:
                EmvSwipeController.deliverTextChange(commands, text);
                break;
            default:
                EmvSwipeController.deliverTextEvent(commands, text);
                break;
        }
    }
}
