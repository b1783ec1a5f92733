package app.dispatch;

import app.di.RemoteLogger;

import logging.LogEntry;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;

// Runs one of several deferred actions; kind selects the action, target and payload are its inputs.
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Argument order is target, kind, payload. Each case casts target and payload to its own
     * types, so a mismatched pair throws ClassCastException when run() is called.
     */
    public TaskRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int __kind = kind;
        Object __payload = payload;
        Object __target = target;
        switch (__kind) {
            // Kind 5 is the app's own task: RemoteLogger stores the entry on its logging thread.
            // The other kinds of this merged class were library lambdas (fragment transitions,
            // job scheduler, performance traces, LaunchDarkly, futures) that the libraries keep
            // themselves, and nothing in the app runs them.
            case 5: {
                final RemoteLogger __remoteLogger = (RemoteLogger) __target;
                final LogEntry __logEntry = (LogEntry) __payload;
                ExecutorService executorService = RemoteLogger.executor;
                Intrinsics.checkNotNullParameter(__remoteLogger, "this$0");
                Intrinsics.checkNotNullParameter(__logEntry, "$log");
                __remoteLogger.storeLogEntry(__logEntry);
                return;
            }
        }
    }
}
