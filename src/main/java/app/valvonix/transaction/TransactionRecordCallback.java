package app.valvonix.transaction;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.TransactionRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Turns a record/error pair into exactly one call on the emitter: c with the record, or b with the
 * mapped error.
 */
public final class TransactionRecordCallback extends Lambda implements Function2 {
    public final ak.u_2<TransactionRecord> callback;

    public final ValvoNixTransactionService service;

    public TransactionRecordCallback(ok.a_2.a_3 emitter, ValvoNixTransactionService valvoNixTransactionService) {
        super(2);
        this.callback = emitter;
        this.service = valvoNixTransactionService;
    }

    @Override
    public final Object invoke(Object recordValue, Object errorValue) {
        TransactionRecord t = (TransactionRecord) recordValue;
        GeneralError error = (GeneralError) errorValue;
        ak.u_2<TransactionRecord> singleEmitter = this.callback;
        // Both conditions must hold; a null record with a null error takes the failure path with
        // mapError(null).
        if (error == null && t != null) {
            ((ok.a_2.a_3) singleEmitter).c(t);
        } else {
            Throwable throwable = this.service.requestLock.mapError(error);
            ((ok.a_2.a_3) singleEmitter).b(throwable);
        }
        return Unit.INSTANCE;
    }
}
