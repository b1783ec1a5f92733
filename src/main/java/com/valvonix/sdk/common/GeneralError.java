/*
 * Defines an exception that carries a message and a numeric code; equality, hashing and toString
 * all depend on both. Constructors fill missing values from GeneralErrorKt, and Gson reads and
 * writes it through GeneralErrorAdapter.
 */
package com.valvonix.sdk.common;

import kotlin.collections.CollectionsKt;

import com.valvonix.sdk.common.internal.serialization.GeneralErrorAdapter;
import com.google.gson.annotations.JsonAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an error.
 *
 * message: A useful error message.
 * code: A numeric error code.
 */
@JsonAdapter(GeneralErrorAdapter.class)
public class GeneralError extends Exception {
    private final String message;
    private final int code;

    /**
     * Initializes the object with default values for message and code.
     */
    public GeneralError() {
        this(GeneralErrorKt.MESSAGE_UNKNOWN_ERROR, GeneralErrorKt.CODE_UNKNOWN_ERROR);
    }

    /**
     * Initializes the object using an existing [Error] object.
     */
    public GeneralError(Error error, int code) {
        // A null message from the Error falls back to "Unknown error."; the code is used as given.
        this(error.getMessage() == null ? GeneralErrorKt.MESSAGE_UNKNOWN_ERROR : error.getMessage(), code);
    }

    public GeneralError(String message, int code) {
        super(message);
        this.message = message;
        this.code = code;
    }

    // Bit 2 of defaults selects the default code 0
    public GeneralError(String message, int code, int defaults, DefaultConstructorMarker marker) {
        // Only bit 2 is checked: defaults=2 gives code 0 whatever code was passed, while
        // defaults=0 keeps it.
        this(message, (defaults & 2) != 0 ? 0 : code);
    }

    public final int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public final boolean getShouldContactMSP() {
        // True only for these six codes: 1308 gives true, the default 5000 gives false.
        return CollectionsKt.listOf(new Integer[]{1104, 1105, 1106, 1308, 1309, 1332}).contains(code);
    }

    @Override
    public String toString() {
        // The default error prints as "Unknown error. [5000]".
        return getMessage() + " [" + code + "]";
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof GeneralError) {
            GeneralError otherError = (GeneralError) other;
            // instanceof also accepts subclasses, so an InvalidCharacterError equals a
            // GeneralError when message and code match.
            if (Intrinsics.areEqual(getMessage(), otherError.getMessage()) && code == otherError.code) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: a null message hashes as 0, so the result is just the code.
        return (getMessage() == null ? 0 : getMessage().hashCode()) * 31 + code;
    }
}
