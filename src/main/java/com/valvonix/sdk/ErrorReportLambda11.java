package com.valvonix.sdk;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.Transaction;

/**
 * Routes a failure to BaseTransactionManager.onError with the captured transaction id and
 * callback.
 */
public final class ErrorReportLambda11 extends ml.k_2 implements ll.l_2 {
    public final String $transactionId;
    public final ll.p<Transaction, GeneralError, al.n_2> $callback;

    public ErrorReportLambda11(String str, ll.p<? super Transaction, ? super GeneralError, al.n_2> function2) {
        this.$transactionId = str;
        this.$callback = (ll.p<Transaction, GeneralError, al.n_2>) function2;
        super(1);
    }

    @Override
    public final Object i(Object o) {
        // Any argument that is not a GeneralError fails here with ClassCastException.
        GeneralError generalError = (GeneralError) o;
        BaseTransactionManager.INSTANCE.onError(generalError, this.$transactionId, this.$callback);
        return al.n_2.a;
    }
}
