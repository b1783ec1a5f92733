/*
 * Forwards a GeneralError from the transaction-processing check to BaseTransactionManager.onError,
 * together with the stored ID and result callback. TransactionProcessCheckAction supplies its
 * referenceId as that ID.
 */
package com.valvonix.sdk;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.Transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessOptionErrorHandler extends Lambda<Unit> implements Function1<GeneralError, Unit> {
    public final String transactionId;
    public final Function2<Transaction, GeneralError, Unit> callback;

    public ProcessOptionErrorHandler(String transactionId, Function2<? super Transaction, ? super GeneralError, Unit> callback) {
        super(1);
        this.transactionId = transactionId;
        this.callback = (Function2<Transaction, GeneralError, Unit>) callback;
    }

    @Override
    public final Unit invoke(GeneralError generalError) {
        // checkNotNullParameter throws on a null error, so onError is only reached with a real
        // error object.
        Intrinsics.checkNotNullParameter(generalError, "it");
        BaseTransactionManager.INSTANCE.onError$swipesimple(generalError, this.transactionId, this.callback);
        return Unit.INSTANCE;
    }
}
