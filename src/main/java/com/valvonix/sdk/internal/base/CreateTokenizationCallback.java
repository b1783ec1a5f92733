/*
 * Feeds the manager's tokenization result back into the suspended createTokenization call, as
 * either a Transaction or a GeneralError failure.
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
public final class CreateTokenizationCallback extends Lambda implements Function2 {
    /**
     * The intercepted SafeContinuation created by createTokenization. Resuming it dispatches
     * through the caller's coroutine context and may happen only once.
     */
    public final Continuation<Transaction> $continuation;

    public CreateTokenizationCallback(SafeContinuation continuation2) {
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
            String message = generalError != null ? generalError.getMessage() : null;
            if (message == null) {
                message = "Transaction Error";
            }
            // Message and code fall back independently: a missing error gives code 1321, and a
            // missing message gives Transaction Error. No other field of the original error is
            // carried over.
            holder = ResultKt.createFailure(new GeneralError(message, generalError != null ? generalError.getCode() : 1321));
        }
        continuation1.resumeWith(holder);
        return Unit.INSTANCE;
    }
}
