/*
 * Holds an EmvSwipeController, a string and a selector. On run() it forwards the controller and
 * string together to one of three static text-delivery methods of that class.
 */
package com.bbpos.bbdevice;

public final class CommandTextDispatchTask implements Runnable {

    public final EmvSwipeController commands;
    public final String text;
    public final int selector;

    public CommandTextDispatchTask(EmvSwipeController instance, String str, int i) {
        selector = i;
        commands = instance;
        text = str;
    }

    @Override
    public final void run() {
        // 0 and 1 are explicit, and every other selector value reaches deliverTextOutcome. The
        // string is passed as stored, null included.
        switch (selector) {
            case 0:
                EmvSwipeController.deliverTextUpdate(commands, text);
                break;
            case 1:
                EmvSwipeController.deliverTextReply(commands, text);
                break;
            default:
                EmvSwipeController.deliverTextOutcome(commands, text);
                break;
        }
    }
}
