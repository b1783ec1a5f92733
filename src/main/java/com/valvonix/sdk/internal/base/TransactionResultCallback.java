/*
 * Resumes the engine's suspended attemptVoid call with the resulting Transaction. When the manager
 * returns none, it resumes with a GeneralError failure instead.
 */
package com.valvonix.sdk.internal.base;

import kotlin.ResultKt;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.Transaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Resumes the continuation with the transaction, or with a failure built from the error.
public final class TransactionResultCallback extends Lambda implements Function2 {
    /**
     * Holds the intercepted SafeContinuation from attemptVoid, which may be resumed only once.
     */
    public final Continuation<Transaction> $continuation;

    public TransactionResultCallback(SafeContinuation continuation2) {
        super(2);
        $continuation = continuation2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Transaction transaction = (Transaction) object;
        GeneralError generalError = (GeneralError) object2;
        Object holder;
        Continuation<Transaction> continuation1 = $continuation;
        if (transaction != null) {
            holder = transaction;
        } else {
            // A fresh GeneralError replaces the reported one, keeping its message and code. With
            // no error the pair becomes Transaction Error and 1321; with an error of code 9 but no
            // message it becomes Transaction Error and 9.
            String message = generalError != null ? generalError.getMessage() : null;
            if (message == null) {
                message = "Transaction Error";
            }
            holder = ResultKt.createFailure(new GeneralError(message, generalError != null ? generalError.getCode() : 1321));
        }
        continuation1.resumeWith(holder);
        return Unit.INSTANCE;
    }
}
