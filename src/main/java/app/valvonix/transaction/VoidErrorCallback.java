/*
 * Relays the failure side of a transaction result to a Completable emitter, but replaces the SDK
 * error with a plain Throwable whose message is the err_transaction_cannot_be_voided string
 * resource read from the service's context.
 */
package app.valvonix.transaction;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.swipesimple.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import io.reactivex.CompletableEmitter;

public final class VoidErrorCallback extends Lambda implements Function2 {
    public final CompletableEmitter callback;

    public final ValvoNixTransactionService service;

    public VoidErrorCallback(ValvoNixTransactionService valvoNixTransactionService, CompletableEmitter callback) {
        super(2);
        this.service = valvoNixTransactionService;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object transactionValue, Object errorValue) {
        Transaction transaction = (Transaction) transactionValue;
        // The GeneralError is only tested for null and is never mapped or kept; a (txn, null)
        // result leaves the emitter untouched.
        if (((GeneralError) errorValue) != null || transaction == null) {
            ValvoNixTransactionService valvoNixTransactionService = this.service;
            String string = valvoNixTransactionService.context.getString(R.string.err_transaction_cannot_be_voided);
            Throwable error = new Throwable(string);
            this.callback.onError(error);
        }
        return Unit.INSTANCE;
    }
}
