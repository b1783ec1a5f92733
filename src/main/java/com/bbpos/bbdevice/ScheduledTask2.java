package com.bbpos.bbdevice;

/**
 * An action of the Bluetooth link that runs later on its handler; a runs it.
 */
final class ScheduledTask2 {
    private final Runnable action;

    ScheduledTask2(Runnable action) {
        this.action = action;
    }

    static void a(ScheduledTask2 task) {
        task.action.run();
    }
}
