package com.valvonix.sdk.clientstorage;

import al.n_2;

import ll.l_2;

/**
 * This class is used to set the onLog function, and to call the onLog function for debug logs.
 */
public final class Logging {
    private static l_2<? super String, n_2> onLog;
    public static final Logging INSTANCE = new Logging();

    private Logging() {}

    public final void d$client_storage_release(String message) {
        // The handler is read once into a local, so a concurrent setOnLog(null) cannot null it
        // between check and call. Messages are dropped when no handler is set.
        l_2<? super String, n_2> onLog = Logging.onLog;
        if (onLog != null) {
            onLog.i(message);
        }
    }

    public final l_2<String, n_2> getOnLog() {
        return (l_2<String, n_2>) onLog;
    }

    public final void setOnLog(l_2<? super String, n_2> onLog) {
        Logging.onLog = onLog;
    }
}
