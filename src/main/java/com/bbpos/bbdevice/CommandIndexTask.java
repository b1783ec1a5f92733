/*
 * Wraps an EmvSwipeController instance and a selector so that a later run() passes the instance to
 * one of three static delivery methods on that class. Both fields are final and fixed at
 * construction.
 */
package com.bbpos.bbdevice;

public final class CommandIndexTask implements Runnable {

    public final EmvSwipeController commands;
    public final int selector;

    public CommandIndexTask(EmvSwipeController instance, int i) {
        selector = i;
        commands = instance;
    }

    @Override
    public final void run() {
        // Selectors 0 and 1 name fixed targets. Every other value, including negatives, falls to
        // deliverHint.
        switch (selector) {
            case 0:
                EmvSwipeController.deliverTick(commands);
                break;
            case 1:
                EmvSwipeController.deliverPulse(commands);
                break;
            default:
                EmvSwipeController.deliverHint(commands);
                break;
        }
    }
}
