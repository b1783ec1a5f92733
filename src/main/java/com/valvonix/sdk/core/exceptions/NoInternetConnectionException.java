/*
 * Fixed-message GeneralError reporting that no network connection was detected; it takes no
 * arguments.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class NoInternetConnectionException extends GeneralError {
    public NoInternetConnectionException() {
        super("No network connection detected.", 0, 2, null);
    }
}
