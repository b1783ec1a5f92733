/*
 * Adapts a Transaction and GeneralError callback to an RxJava Single emitter with errors mapped by
 * the service's requestLock.mapError; CaptureAuthTask passes it to captureAuth.
 */
package app.valvonix.transaction;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.Transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import io.reactivex.SingleEmitter;

/**
 * Turns a transaction/error pair into exactly one call on the emitter: onSuccess with the transaction, or
 * onError with the mapped error.
 */
public final class TransactionResultHandler extends Lambda implements Function2 {
    public final SingleEmitter<Transaction> callback;

    public final ValvoNixTransactionService service;

    public TransactionResultHandler(SingleEmitter emitter, ValvoNixTransactionService valvoNixTransactionService) {
        super(2);
        this.callback = emitter;
        this.service = valvoNixTransactionService;
    }

    @Override
    public final Object invoke(Object transactionValue, Object errorValue) {
        Transaction t = (Transaction) transactionValue;
        GeneralError error = (GeneralError) errorValue;
        SingleEmitter<Transaction> singleEmitter = this.callback;
        // Success needs a null error and a non-null transaction: (txn, null) succeeds, but (txn,
        // err) fails and drops the transaction, and (null, null) fails too.
        if (error == null && t != null) {
            ((SingleEmitter) singleEmitter).onSuccess(t);
        } else {
            // When the transaction is missing and no error was given, mapError is called with
            // null.
            Throwable throwable = this.service.requestLock.mapError(error);
            ((SingleEmitter) singleEmitter).onError(throwable);
        }
        return Unit.INSTANCE;
    }
}
