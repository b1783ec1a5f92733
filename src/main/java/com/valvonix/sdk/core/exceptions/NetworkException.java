/*
 * GeneralError subtype for network failures, carrying whatever message the caller passes.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class NetworkException extends GeneralError {
    public NetworkException(String message) {
        super(message, 0, 2, null);
    }
}
