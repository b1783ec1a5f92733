package com.valvonix.sdk.clientstorage;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * This class is used to set the onLog function, and to call the onLog function for debug logs.
 */
public final class Logging {
    private static Function1<? super String, Unit> onLog;
    public static final Logging INSTANCE = new Logging();

    private Logging() {}

    public final void d$client_storage_release(String message) {
        // The handler is read once into a local, so a concurrent setOnLog(null) cannot null it
        // between check and call. Messages are dropped when no handler is set.
        Function1<? super String, Unit> onLog = Logging.onLog;
        if (onLog != null) {
            onLog.invoke(message);
        }
    }

    public final Function1<String, Unit> getOnLog() {
        return (Function1<String, Unit>) onLog;
    }

    public final void setOnLog(Function1<? super String, Unit> onLog) {
        Logging.onLog = onLog;
    }
}
