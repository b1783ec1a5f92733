/*
 * GeneralError subtype for keyed-card-info attachment failures; the caller supplies the message
 * text.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class AttachKeyedCardInfoException extends GeneralError {
    public AttachKeyedCardInfoException(String message) {
        super(message, 0, 2, null);
    }
}
