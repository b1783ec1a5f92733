/*
 * GeneralError subtype for session manager initialization failures, passing the caller's message
 * directly to GeneralError.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class SessionManagerInitializationException extends GeneralError {
    public SessionManagerInitializationException(String message) {
        super(message, 0, 2, null);
    }
}
