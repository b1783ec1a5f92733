/*
 * GeneralError subtype for unsupported transaction closing; the message is supplied by the caller.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class TransactionCloseUnsupportedException extends GeneralError {
    public TransactionCloseUnsupportedException(String message) {
        super(message, 0, 2, null);
    }
}
