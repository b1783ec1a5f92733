/*
 * GeneralError subtype for when no processing application is found; the caller supplies the
 * message.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class ProcessingApplicationNotFoundException extends GeneralError {
    public ProcessingApplicationNotFoundException(String message) {
        super(message, 0, 2, null);
    }
}
