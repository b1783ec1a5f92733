/*
 * Wraps a callback that takes a record and a message string so it can be called with a record and
 * a GeneralError. Each call reduces the error to its message before handing both on; the behaviour
 * matches TransactionRecordCallback.
 */
package com.valvonix.sdk.internal.network;

import kotlin.Unit;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.TransactionRecord;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class TransactionRecordMessageCallback extends Lambda implements Function2 {
    public final Function2<TransactionRecord, String, Unit> $callback;

    public TransactionRecordMessageCallback(Function2<? super TransactionRecord, ? super String, Unit> function2) {
        super(2);
        this.$callback = (Function2<TransactionRecord, String, Unit>) function2;
    }

    // Forwards the record together with the error message, if any
    @Override
    public final Object invoke(Object record, Object error) {
        TransactionRecord transactionRecord = (TransactionRecord) record;
        GeneralError generalError = (GeneralError) error;
        // When no error is given the target receives null as the message, so a caller cannot tell
        // a missing error from an error whose message is null.
        this.$callback.invoke(transactionRecord, generalError != null ? generalError.getMessage() : null);
        return Unit.INSTANCE;
    }
}
