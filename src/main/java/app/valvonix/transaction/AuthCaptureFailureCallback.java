/*
 * Forwards failures from a two-argument result callback to a Completable emitter: a non-null
 * GeneralError is turned into a Throwable by the service's requestLock.mapError and passed to
 * onError. The first argument is never read, and a null error returns Unit without calling the
 * emitter, so this callback never completes it.
 */
package app.valvonix.transaction;

import com.valvonix.sdk.common.GeneralError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import io.reactivex.CompletableEmitter;

public final class AuthCaptureFailureCallback extends Lambda implements Function2 {
    public final CompletableEmitter callback;

    public final ValvoNixTransactionService service;

    public AuthCaptureFailureCallback(ValvoNixTransactionService valvoNixTransactionService, CompletableEmitter callback) {
        super(2);
        this.callback = callback;
        this.service = valvoNixTransactionService;
    }

    @Override
    public final Object invoke(Object transactionValue, Object errorValue) {
        GeneralError error = (GeneralError) errorValue;
        if (error != null) {
            Throwable throwable = this.service.requestLock.mapError(error);
            this.callback.onError(throwable);
        }
        return Unit.INSTANCE;
    }
}
