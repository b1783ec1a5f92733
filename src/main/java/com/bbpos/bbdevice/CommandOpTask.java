/*
 * Defers a call that passes a stored EmvSwipeController to one of nine static delivery methods on
 * that class. The method is chosen by an integer fixed at construction, and nothing happens until
 * run() is called.
 */
package com.bbpos.bbdevice;

public final class CommandOpTask implements Runnable {

    public final EmvSwipeController commands;
    public final int selector;

    public CommandOpTask(EmvSwipeController instance, int i) {
        selector = i;
        commands = instance;
    }

    @Override
    public final void run() {
        // Selectors 0 through 7 map one-to-one onto the explicit cases. 8 and any other value,
        // such as -1 or 42, reach deliverRelay, so a new target must take a number that callers do
        // not already rely on reaching deliverRelay through the default.
        switch (selector) {
            case 0:
                EmvSwipeController.deliverCallback(commands);
                break;
            case 1:
                EmvSwipeController.deliverEvent(commands);
                break;
            case 2:
                EmvSwipeController.deliverNotice(commands);
                break;
            case 3:
                EmvSwipeController.deliverAlert(commands);
                break;
            case 4:
                EmvSwipeController.deliverSignal(commands);
                break;
            case 5:
                EmvSwipeController.deliverTrigger(commands);
                break;
            case 6:
                EmvSwipeController.deliverPing(commands);
                break;
            case 7:
                EmvSwipeController.deliverBroadcast(commands);
                break;
            default:
                EmvSwipeController.deliverRelay(commands);
                break;
        }
    }
}
