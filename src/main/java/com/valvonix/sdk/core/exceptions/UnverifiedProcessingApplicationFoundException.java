/*
 * GeneralError subtype for finding an unverified processing application, with a caller-supplied
 * message.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class UnverifiedProcessingApplicationFoundException extends GeneralError {
    public UnverifiedProcessingApplicationFoundException(String message) {
        super(message, 0, 2, null);
    }
}
