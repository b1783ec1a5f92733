/*
 * GeneralError subtype for unsupported metadata updates, carrying the caller's message text.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class UpdateMetadataUnsupportedException extends GeneralError {
    public UpdateMetadataUnsupportedException(String message) {
        super(message, 0, 2, null);
    }
}
