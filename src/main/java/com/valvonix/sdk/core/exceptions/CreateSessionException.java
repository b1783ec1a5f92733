/*
 * GeneralError subtype for session creation failures, with a caller-supplied message.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class CreateSessionException extends GeneralError {
    public CreateSessionException(String message) {
        super(message, 0, 2, null);
    }
}
