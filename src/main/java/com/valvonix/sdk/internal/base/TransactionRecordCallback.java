/*
 * Resumes the record store's suspended fetchTransactionRecord call with the fetched
 * TransactionRecord. When no record arrives, it resumes with a GeneralError failure, which
 * getOrThrow rethrows.
 */
package com.valvonix.sdk.internal.base;

import kotlin.ResultKt;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.TransactionRecord;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Resumes the continuation with the record, or with a failure built from the error.
public final class TransactionRecordCallback extends Lambda implements Function2 {
    /**
     * Can be resumed only once, because SafeContinuation throws IllegalStateException on a second
     * resume.
     */
    public final Continuation<TransactionRecord> $continuation;

    public TransactionRecordCallback(SafeContinuation continuation2) {
        super(2);
        $continuation = continuation2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        TransactionRecord transactionRecord = (TransactionRecord) object;
        GeneralError generalError = (GeneralError) object2;
        Object holder;
        Continuation<TransactionRecord> continuation1 = $continuation;
        // A null record always means failure, even when no error was passed. The fallback then
        // supplies the message Transaction Error and code 1321.
        if (transactionRecord != null) {
            holder = transactionRecord;
        } else {
            String message = generalError != null ? generalError.getMessage() : null;
            if (message == null) {
                message = "Transaction Error";
            }
            holder = ResultKt.createFailure(new GeneralError(message, generalError != null ? generalError.getCode() : 1321));
        }
        // After this, the caller's getOrThrow or its suspended coroutine sees either the record or
        // the exception.
        continuation1.resumeWith(holder);
        return Unit.INSTANCE;
    }
}
