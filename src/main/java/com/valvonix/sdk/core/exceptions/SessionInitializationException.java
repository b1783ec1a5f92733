/*
 * GeneralError subtype for session initialization failures; the message is passed straight
 * through.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class SessionInitializationException extends GeneralError {
    public SessionInitializationException(String message) {
        super(message, 0, 2, null);
    }
}
