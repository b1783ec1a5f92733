/*
 * Adapts a one-argument error handler to the transaction manager. Invoking it with a GeneralError
 * forwards that error, the stored transactionId and the result callback to
 * BaseTransactionManager.onError.
 */
package com.valvonix.sdk;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.Transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDispatcher extends Lambda<Unit> implements Function1<GeneralError, Unit> {
    public final String transactionId;
    public final Function2<Transaction, GeneralError, Unit> callback;

    public ErrorDispatcher(String transactionId, Function2<? super Transaction, ? super GeneralError, Unit> callback) {
        super(1);
        this.transactionId = transactionId;
        this.callback = (Function2<Transaction, GeneralError, Unit>) callback;
    }

    @Override
    public final Unit invoke(GeneralError generalError) {
        // A null error throws from checkNotNullParameter before onError is reached, so the manager
        // is never handed null.
        Intrinsics.checkNotNullParameter(generalError, "it");
        BaseTransactionManager.INSTANCE.onError$swipesimple(generalError, this.transactionId, this.callback);
        return Unit.INSTANCE;
    }
}
