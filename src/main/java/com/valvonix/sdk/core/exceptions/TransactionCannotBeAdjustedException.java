/*
 * GeneralError subtype for a transaction that cannot be adjusted, carrying the caller's message.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class TransactionCannotBeAdjustedException extends GeneralError {
    public TransactionCannotBeAdjustedException(String message) {
        super(message, 0, 2, null);
    }
}
