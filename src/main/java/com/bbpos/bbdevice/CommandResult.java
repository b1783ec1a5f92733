package com.bbpos.bbdevice;

/**
 * The outcome of one request to the WisePOS service: success flag, the reply data, an error
 * message and the error, if any. The no-argument form is an invalid (not yet answered) result.
 */
final class CommandResult {
    boolean success;
    String data = "";
    String errorMessage = "";
    BBDeviceController.Error error;

    CommandResult() {
    }

    CommandResult(boolean success, String data, String errorMessage, BBDeviceController.Error error) {
        set(success, data, errorMessage, error);
    }

    CommandResult(CommandResult other) {
        set(other);
    }

    void set(CommandResult other) {
        set(other.success, other.data, other.errorMessage, other.error);
    }

    void set(boolean success, String data, String errorMessage, BBDeviceController.Error error) {
        this.success = success;
        this.data = data;
        this.errorMessage = errorMessage;
        this.error = error;
    }
}
