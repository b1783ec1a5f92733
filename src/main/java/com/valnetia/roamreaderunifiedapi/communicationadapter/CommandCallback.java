package com.valnetia.roamreaderunifiedapi.communicationadapter;

import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage;

/**
 * Events of one command sent over a communication adapter. The payloads are the raw bytes the
 * reader returned, status word removed.
 */
public interface CommandCallback {

    void onCommandSent(Command command, String message);

    void onProgress(Command command, ProgressMessage progressMessage, String message);

    void onSuccess(Command command, byte[] data);

    void onError(Command command, ErrorCode errorCode, String message, byte[] data);

    void onSuspended(Command command);

    void onCommandTimeout(Command command, String message);
}
