package com.valvonix.sdk.internal.network;

import al.n_2;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.TransactionRecord;

import ll.p;

import ml.k_2;

public final class TransactionRecordCallback extends k_2 implements p {
    public final p<TransactionRecord, String, n_2> $callback;

    /**
     * The cast only narrows the generic type. The same function object is kept and called.
     */
    public TransactionRecordCallback(p<? super TransactionRecord, ? super String, n_2> function2) {
        super(2);
        this.$callback = (p<TransactionRecord, String, n_2>) function2;
    }

    // Forwards the record together with the error message, if any
    @Override
    public final Object r(Object record, Object error) {
        // Arguments of any other type fail here with ClassCastException before the callback runs.
        // A null error passes a null message.
        TransactionRecord transactionRecord = (TransactionRecord) record;
        GeneralError generalError = (GeneralError) error;
        this.$callback.r(transactionRecord, generalError != null ? generalError.getMessage() : null);
        return n_2.a;
    }
}
