/*
 * Adapts callback-style account creation to a suspended coroutine. The callback turns an account
 * or an error into a Kotlin Result and resumes the waiting continuation with it.
 */
package com.valvonix.sdk.internal.base;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.MerchantAccount;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AccountCreationCallback extends Lambda<Unit> implements Function2<MerchantAccount, GeneralError, Unit> {
    public final Continuation<MerchantAccount> continuation;

    public AccountCreationCallback(SafeContinuation safeContinuation) {
        super(2);
        this.continuation = safeContinuation;
    }

    @Override
    public final Unit invoke(MerchantAccount merchantAccount, GeneralError generalError) {
        MerchantAccount merchantAccount2 = merchantAccount;
        GeneralError generalError2 = generalError;
        Object result = merchantAccount2;
        // Only a null account produces a failure. A non-null account wins even if an error is
        // passed too.
        if (merchantAccount2 == null) {
            String message = generalError2 != null ? generalError2.getMessage() : null;
            if (message == null) {
                message = "Merchant account could not be created.";
            }
            // The caller's error code is kept when an error exists. With no error at all, the
            // default message and code 1207 are used.
            result = ResultKt.createFailure(new GeneralError(message, generalError2 != null ? generalError2.getCode() : 1207));
        }
        // A SafeContinuation rejects a second resume, so the manager must invoke this callback
        // once per creation.
        this.continuation.resumeWith(result);
        return Unit.INSTANCE;
    }
}
