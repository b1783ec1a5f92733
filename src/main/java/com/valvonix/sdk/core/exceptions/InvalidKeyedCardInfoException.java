/*
 * GeneralError subtype signaling invalid keyed card details, with caller-supplied message text.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class InvalidKeyedCardInfoException extends GeneralError {
    public InvalidKeyedCardInfoException(String message) {
        super(message, 0, 2, null);
    }
}
