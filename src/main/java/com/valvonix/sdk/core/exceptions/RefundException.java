/*
 * GeneralError subtype for refund failures, holding the caller's message as given.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class RefundException extends GeneralError {
    public RefundException(String message) {
        super(message, 0, 2, null);
    }
}
