package app.valvonix.transaction;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.Transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Turns a transaction/error pair into exactly one call on the emitter: c with the transaction, or
 * b with the mapped error.
 */
public final class AuthResultCallback extends Lambda implements Function2 {
    public final ak.u_2<Transaction> callback;

    public final ValvoNixTransactionService service;

    public AuthResultCallback(ok.a_2.a_3 emitter, ValvoNixTransactionService valvoNixTransactionService) {
        super(2);
        this.callback = emitter;
        this.service = valvoNixTransactionService;
    }

    @Override
    public final Object invoke(Object transactionValue, Object errorValue) {
        Transaction transaction = (Transaction) transactionValue;
        GeneralError error = (GeneralError) errorValue;
        ak.u_2<Transaction> singleEmitter = this.callback;
        // Both conditions must hold; a null transaction with a null error takes the failure path
        // with mapError(null).
        if (error == null && transaction != null) {
            ((ok.a_2.a_3) singleEmitter).c(transaction);
        } else {
            Throwable throwable = this.service.requestLock.mapError(error);
            ((ok.a_2.a_3) singleEmitter).b(throwable);
        }
        return Unit.INSTANCE;
    }
}
