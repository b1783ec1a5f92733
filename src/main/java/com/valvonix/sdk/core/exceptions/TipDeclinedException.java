/*
 * Fixed-message GeneralError with the text "Tip Declined", taking no arguments.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class TipDeclinedException extends GeneralError {
    public TipDeclinedException() {
        super("Tip Declined", 0, 2, null);
    }
}
