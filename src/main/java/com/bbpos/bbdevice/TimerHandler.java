package com.bbpos.bbdevice;

/**
 * The reply timeout of the reader core. a reports that the reader did not answer, b reports a
 * timeout with its own message, process starts a new wait.
 */
final class TimerHandler {
    private final CardReaderListener core;
    private boolean expired;

    TimerHandler(CardReaderListener core) {
        this.core = core;
    }

    boolean isExpired() {
        return expired;
    }

    static void a(TimerHandler timer) {
        timer.expired = true;
        timer.core.onError(CardReaderListener.ErrorCode2.COMM_ERROR, "Device no response");
    }

    static void b(TimerHandler timer, String message) {
        timer.expired = true;
        timer.core.onError(CardReaderListener.ErrorCode2.COMM_ERROR, message);
    }

    static void process(TimerHandler timer) {
        timer.expired = false;
    }
}
