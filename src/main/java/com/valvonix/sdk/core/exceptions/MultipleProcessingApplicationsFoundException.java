/*
 * GeneralError subtype for finding more than one processing application, with a caller-supplied
 * message.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class MultipleProcessingApplicationsFoundException extends GeneralError {
    public MultipleProcessingApplicationsFoundException(String message) {
        super(message, 0, 2, null);
    }
}
