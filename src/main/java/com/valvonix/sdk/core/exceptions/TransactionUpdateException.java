/*
 * GeneralError for transaction update failures; a null message is replaced by "Unknown error".
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class TransactionUpdateException extends GeneralError {
    public TransactionUpdateException(String message) {
        super(message == null ? "Unknown error" : message, 0, 2, null);
    }
}
