package app.valvonix.transaction;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.Transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Success stays silent here; only failures go to the callback.
 */
public final class VoidCompletionCallback extends Lambda implements Function2 {
    public final ak.b_2 callback;

    public final ValvoNixTransactionService service;

    public VoidCompletionCallback(ValvoNixTransactionService valvoNixTransactionService, jk.b_2.a_2 callback) {
        super(2);
        this.callback = callback;
        this.service = valvoNixTransactionService;
    }

    @Override
    public final Object invoke(Object transactionValue, Object errorValue) {
        Transaction transaction = (Transaction) transactionValue;
        GeneralError error = (GeneralError) errorValue;
        // A null transaction counts as failure even when the error is null, so mapError can
        // receive null.
        if (error != null || transaction == null) {
            Throwable throwable = this.service.requestLock.mapError(error);
            ((jk.b_2.a_2) this.callback).c(throwable);
        }
        return Unit.INSTANCE;
    }
}
