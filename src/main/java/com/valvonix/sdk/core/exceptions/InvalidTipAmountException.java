/*
 * GeneralError subtype with the fixed message "Invalid tip amount." and no constructor arguments.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class InvalidTipAmountException extends GeneralError {
    public InvalidTipAmountException() {
        super("Invalid tip amount.", 0, 2, null);
    }
}
