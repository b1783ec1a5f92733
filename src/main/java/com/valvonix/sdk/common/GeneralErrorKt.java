/*
 * Default message and code that GeneralError falls back to.
 */
package com.valvonix.sdk.common;

public final class GeneralErrorKt {
    public static final String MESSAGE_UNKNOWN_ERROR = "Unknown error.";

    public static final int CODE_UNKNOWN_ERROR = 5000;
}
