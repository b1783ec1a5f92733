/*
 * Starts one capture-auth request per subscription: subscribe obtains the service's transaction
 * manager, calls captureAuth with the stored amounts, context, handler, partial flag, record and
 * metadata, and passes a TransactionResultHandler that later settles the same emitter with a
 * Transaction or a mapped error. All fields are final and set once in the constructor, so every
 * subscription sends identical inputs.
 */
package app.valvonix.transaction;

import android.content.Context;

import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.interfaces.TransactionHandler;

import java.util.Map;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class CaptureAuthTask implements SingleOnSubscribe {
    public final AmountBreakdown amountBreakdown;
    public final Context context;
    public final TransactionHandler handler;
    public final boolean partial;
    public final TransactionRecord transactionRecord;
    public final Map metadata;

    public final ValvoNixTransactionService service;

    public CaptureAuthTask(ValvoNixTransactionService valvoNixTransactionService, AmountBreakdown amountBreakdown, Context context, TransactionHandler transactionHandler, boolean partial, TransactionRecord transactionRecord, Map map) {
        this.service = valvoNixTransactionService;
        this.amountBreakdown = amountBreakdown;
        this.context = context;
        this.handler = transactionHandler;
        this.partial = partial;
        this.transactionRecord = transactionRecord;
        this.metadata = map;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        boolean partial = this.partial;
        Map map = this.metadata;
        ValvoNixTransactionService service = this.service;
        AmountBreakdown amountBreakdown = this.amountBreakdown;
        Context context = this.context;
        TransactionHandler transactionHandler = this.handler;
        TransactionRecord transactionRecord = this.transactionRecord;
        // A throw while getting the transaction manager or starting captureAuth goes to emitter.onError.
        // Callers then see set-up failures on the same path as errors reported by the handler.
        try {
            // getTransactionManagerBlocking and captureAuth run on the thread that calls
            // subscribe; this catch and the TransactionResultHandler share the emitter, and only
            // the first terminal signal reaches the subscriber.
            service.getTransactionManagerBlocking().captureAuth(amountBreakdown, context, transactionHandler, partial, transactionRecord, map, new TransactionResultHandler(emitter, service));
        } catch (Throwable error) {
            // If the result handler has already ended the Single before something throws, RxJava 2
            // routes this later error to RxJavaPlugins.onError instead of the subscriber.
            emitter.onError(error);
        }
    }
}
