/*
 * Fixed-message GeneralError stating a transaction or settlement is already in progress; the
 * constructor takes no arguments.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class ProcessingApplicationBusyException extends GeneralError {
    public ProcessingApplicationBusyException() {
        super("There is already a transaction or settlement in progress.", 0, 2, null);
    }
}
