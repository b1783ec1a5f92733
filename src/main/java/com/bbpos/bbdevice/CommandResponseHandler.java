package com.bbpos.bbdevice;

/**
 * Ends a text request of the reader core: with the reply text (reportTextTo), with an empty
 * reply (process) or with no reply at all (handleNoData).
 */
final class CommandResponseHandler {
    private final CardReaderListener core;

    CommandResponseHandler(CardReaderListener core) {
        this.core = core;
    }

    static void handleNoData(CommandResponseHandler handler) {
        handler.core.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
    }

    static void process(CommandResponseHandler handler) {
        handler.core.onStringInput("");
    }

    static void reportTextTo(CommandResponseHandler handler, String text) {
        handler.core.onStringInput(text);
    }
}
