package com.bbpos.bbdevice;

/**
 * <p>A class that represents the result of an executed command. Includes a result code and an optional message.
 */
class CommandResult2 {

    /**
     * Enum representing possible result codes.
     */
    public enum ResultCode {
        SUCCESS, FAIL, SKIP
    }

    private ResultCode code;
    private String message;

    /**
     * Constructs a new CommandResult2 instance with the specified code and message.
     * If the message is null, it will be converted to an empty string.
     *
     * @param code    The result code of the command.
     * @param message An optional descriptive message.
     */
    public CommandResult2(ResultCode code, String message) {
        // Null messages become an empty string only here.
        this.code = code;

        if (message == null) {
            this.message = "";
        } else {
            this.message = message;
        }
    }

    /**
     * Retrieves the result code of the command.
     *
     * @return The result code of the command.
     */
    public ResultCode getCode() {
        return this.code;
    }

    /**
     * Sets a new result code for the command.
     *
     * @param code The result code to set.
     */
    public void setCode(ResultCode code) {
        this.code = code;
    }

    /**
     * Sets a descriptive message for the command result.
     *
     * @param msg The message to set.
     */
    public void setMessage(String msg) {
        // Unlike the constructor, this stores a null msg as it is, so getMessage can then return
        // null.
        this.message = msg;
    }

    /**
     * Retrieves the message associated with the result.
     *
     * @return The message.
     */
    public String getMessage() {
        return this.message;
    }
}
