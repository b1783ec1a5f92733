/*
 * Bridges a two-argument callback of success flag and error into a suspend function that returns
 * Boolean. refreshTransactionRecord uses it to resume its SafeContinuation.
 */
package com.valvonix.sdk.internal.base;

import kotlin.ResultKt;

import com.valvonix.sdk.common.GeneralError;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Resumes the continuation with true, or with a failure built from the error when the result is false.
public final class BooleanResultCallback extends Lambda implements Function2 {
    /**
     * The SafeContinuation to resume. It accepts one resume, so invoking this callback twice
     * throws IllegalStateException.
     */
    public final Continuation<Boolean> $continuation;

    public BooleanResultCallback(SafeContinuation continuation2) {
        super(2);
        $continuation = continuation2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean succeeded = (Boolean) object;
        GeneralError generalError = (GeneralError) object2;
        Object result;
        Continuation<Boolean> continuation = $continuation;
        if (succeeded) {
            result = succeeded;
        } else {
            // With no error at all, the failure reads Transaction Error with code 1321. With an
            // error whose message is null, that text is used together with the error's own code.
            // Otherwise both message and code are copied.
            String message = generalError != null ? generalError.getMessage() : null;
            if (message == null) {
                message = "Transaction Error";
            }
            result = ResultKt.createFailure(new GeneralError(message, generalError != null ? generalError.getCode() : 1321));
        }
        continuation.resumeWith(result);
        return Unit.INSTANCE;
    }
}
