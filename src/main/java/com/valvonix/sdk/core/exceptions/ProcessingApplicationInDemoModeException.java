/*
 * GeneralError subtype for a processing application in demo mode, with message text from the
 * caller.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class ProcessingApplicationInDemoModeException extends GeneralError {
    public ProcessingApplicationInDemoModeException(String message) {
        super(message, 0, 2, null);
    }
}
