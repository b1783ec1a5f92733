/*
 * Adapts a result callback that reports a TransactionRecord and a GeneralError to an RxJava Single
 * emitter, and maps SDK errors through the service's requestLock.mapError.
 */
package app.valvonix.transaction;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.TransactionRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import io.reactivex.SingleEmitter;

/**
 * Turns a record/error pair into exactly one call on the emitter: onSuccess with the record, or onError with the
 * mapped error.
 */
public final class TransactionRecordCallback extends Lambda implements Function2 {
    public final SingleEmitter<TransactionRecord> callback;

    public final ValvoNixTransactionService service;

    public TransactionRecordCallback(SingleEmitter emitter, ValvoNixTransactionService valvoNixTransactionService) {
        super(2);
        this.callback = emitter;
        this.service = valvoNixTransactionService;
    }

    @Override
    public final Object invoke(Object recordValue, Object errorValue) {
        TransactionRecord t = (TransactionRecord) recordValue;
        GeneralError error = (GeneralError) errorValue;
        SingleEmitter<TransactionRecord> singleEmitter = this.callback;
        // Both must hold: (record, null) succeeds, while (record, err) fails and drops the record,
        // and (null, null) also fails.
        if (error == null && t != null) {
            ((SingleEmitter) singleEmitter).onSuccess(t);
        } else {
            // On the (null, null) path the error is null, so mapError receives null here.
            Throwable throwable = this.service.requestLock.mapError(error);
            ((SingleEmitter) singleEmitter).onError(throwable);
        }
        return Unit.INSTANCE;
    }
}
