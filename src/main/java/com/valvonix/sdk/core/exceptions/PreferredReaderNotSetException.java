/*
 * Fixed-message GeneralError with the text that the preferred reader was not set; no arguments.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class PreferredReaderNotSetException extends GeneralError {
    public PreferredReaderNotSetException() {
        super("Preferred reader was not set.", 0, 2, null);
    }
}
