/*
 * Completes the suspended createSale call once the manager reports a transaction and an error. A
 * present transaction becomes the result; otherwise the call fails.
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
public final class CreateSaleCallback extends Lambda implements Function2 {
    public final Continuation<Transaction> $continuation;

    public CreateSaleCallback(SafeContinuation continuation2) {
        super(2);
        $continuation = continuation2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Transaction transaction = (Transaction) object;
        GeneralError generalError = (GeneralError) object2;
        Object holder;
        Continuation<Transaction> continuation1 = $continuation;
        // Only the presence of the transaction decides success. A non-null error passed alongside
        // it is dropped.
        if (transaction != null) {
            holder = transaction;
        } else {
            String message = generalError != null ? generalError.getMessage() : null;
            if (message == null) {
                message = "Transaction Error";
            }
            holder = ResultKt.createFailure(new GeneralError(message, generalError != null ? generalError.getCode() : 1321));
        }
        // resumeWith treats a plain value as success and a createFailure wrapper as failure.
        // getOrThrow in createSale therefore either returns the sale or throws the GeneralError.
        continuation1.resumeWith(holder);
        return Unit.INSTANCE;
    }
}
