/*
 * GeneralError subtype for a rejected transaction record, carrying the caller's message unchanged.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class InvalidTransactionRecordException extends GeneralError {
    public InvalidTransactionRecordException(String message) {
        super(message, 0, 2, null);
    }
}
