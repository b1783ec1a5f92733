/*
 * A one-argument callback that passes the received GeneralError, with the transaction id and
 * result callback captured at construction, to BaseTransactionManager.INSTANCE.onError$swipesimple
 * and returns Unit.
 */
package com.valvonix.sdk;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.Transaction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ErrorReportLambda13 extends Lambda<Unit> implements Function1<GeneralError, Unit> {
    public final String $transactionId;
    public final Function2<Transaction, GeneralError, Unit> $callback;

    public ErrorReportLambda13(String str, Function2<? super Transaction, ? super GeneralError, Unit> function2) {
        super(1);
        this.$transactionId = str;
        // This unchecked cast drops the wildcard bounds for the field type; because of erasure,
        // nothing is checked at run time.
        this.$callback = (Function2<Transaction, GeneralError, Unit>) function2;
    }

    @Override
    public final Unit invoke(GeneralError o) {
        GeneralError generalError = o;
        BaseTransactionManager.INSTANCE.onError$swipesimple(generalError, this.$transactionId, this.$callback);
        return Unit.INSTANCE;
    }
}
