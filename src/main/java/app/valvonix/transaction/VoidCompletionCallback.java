/*
 * Relays only the failure side of a transaction result to a Completable emitter: when the
 * GeneralError is non-null or the Transaction is null, the service's requestLock.mapError converts
 * the error and onError is called.
 */
package app.valvonix.transaction;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.Transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import io.reactivex.CompletableEmitter;

public final class VoidCompletionCallback extends Lambda implements Function2 {
    public final CompletableEmitter callback;

    public final ValvoNixTransactionService service;

    public VoidCompletionCallback(ValvoNixTransactionService valvoNixTransactionService, CompletableEmitter callback) {
        super(2);
        this.callback = callback;
        this.service = valvoNixTransactionService;
    }

    @Override
    public final Object invoke(Object transactionValue, Object errorValue) {
        Transaction transaction = (Transaction) transactionValue;
        GeneralError error = (GeneralError) errorValue;
        // A (txn, null) result returns Unit without calling onComplete or onError, and (null,
        // null) fails with mapError(null).
        if (error != null || transaction == null) {
            Throwable throwable = this.service.requestLock.mapError(error);
            this.callback.onError(throwable);
        }
        return Unit.INSTANCE;
    }
}
