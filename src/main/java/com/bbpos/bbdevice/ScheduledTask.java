package com.bbpos.bbdevice;

/**
 * An action of the reader core that runs later on its handler; a runs it.
 */
final class ScheduledTask {
    private final Runnable action;

    ScheduledTask(Runnable action) {
        this.action = action;
    }

    static void a(ScheduledTask task) {
        task.action.run();
    }
}
