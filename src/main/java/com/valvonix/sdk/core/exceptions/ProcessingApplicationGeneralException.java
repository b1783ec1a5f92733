package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Error raised when a request processed through BroadPOS fails. */
public final class ProcessingApplicationGeneralException extends GeneralError {
    public ProcessingApplicationGeneralException() {
        // Mask bit 1 selects the default BroadPOS message, so the null message passed here never
        // reaches the error.
        this(null, 1, null);
    }

    public ProcessingApplicationGeneralException(String message) {
        super(message, 0, 2, null);
    }

    // Uses the default message when bit 0 of the mask is set.
    public ProcessingApplicationGeneralException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "An error occurred while processing request through BroadPOS" : message);
    }
}
