package com.bbpos.bbdevice;

/**
 * An error of the reader core waiting to be reported: b reports it as an error event, process as
 * a failed request. ErrorDetail and CoreListenerEvent carry the same for the link.
 */
final class ErrorCodes {

    static final class ErrorDetail {
        private final CardReaderListener core;
        private final CardReaderListener.ErrorCode2 code;
        private final String message;

        ErrorDetail(CardReaderListener core, CardReaderListener.ErrorCode2 code, String message) {
            this.core = core;
            this.code = code;
            this.message = message;
        }

        static void a(ErrorDetail detail) {
            detail.core.onError(detail.code, detail.message);
        }
    }

    static final class CoreListenerEvent {
        private final CardReaderListener core;
        private final String message;

        CoreListenerEvent(CardReaderListener core, String message) {
            this.core = core;
            this.message = message;
        }

        static void process(CoreListenerEvent event) {
            event.core.onError(CardReaderListener.ErrorCode2.COMM_ERROR, event.message);
        }
    }

    private final CardReaderListener core;
    private final CardReaderListener.ErrorCode2 code;
    private final String message;

    ErrorCodes(CardReaderListener core, CardReaderListener.ErrorCode2 code, String message) {
        this.core = core;
        this.code = code;
        this.message = message;
    }

    static void b(ErrorCodes error) {
        error.core.onError(error.code, error.message);
    }

    static void process(ErrorCodes error) {
        error.core.reportError(error.code, error.message);
    }
}
