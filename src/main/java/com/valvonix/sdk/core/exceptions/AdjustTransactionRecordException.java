/*
 * Carries a required non-null message up to GeneralError, passing the fixed arguments 0, 2 and
 * null alongside it.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustTransactionRecordException extends GeneralError {
    public AdjustTransactionRecordException(String message) {
        super(message, 0, 2, null);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
