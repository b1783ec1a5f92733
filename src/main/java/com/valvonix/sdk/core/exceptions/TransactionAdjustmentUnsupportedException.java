/*
 * GeneralError subtype for when transaction adjustment is unsupported, with message text from the
 * caller.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class TransactionAdjustmentUnsupportedException extends GeneralError {
    public TransactionAdjustmentUnsupportedException(String message) {
        super(message, 0, 2, null);
    }
}
