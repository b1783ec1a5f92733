/*
 * GeneralError subtype signaling invalid address information; the message comes from the caller.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class InvalidAddressInfoException extends GeneralError {
    public InvalidAddressInfoException(String message) {
        super(message, 0, 2, null);
    }
}
