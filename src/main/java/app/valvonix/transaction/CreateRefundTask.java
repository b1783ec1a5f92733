/*
 * Starts one refund per subscription by calling createRefund on the service's transaction manager
 * with the service context, the refund amount, the original record and its callback URL, the
 * metadata and the handler; a TransactionResultCallback later settles the emitter, and any throw
 * during set-up is sent to onError.
 */
package app.valvonix.transaction;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.interfaces.TransactionHandler;

import java.util.Map;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class CreateRefundTask implements SingleOnSubscribe {
    public final Amount refundAmount;
    public final TransactionRecord transactionRecord;
    public final Map metadata;
    public final TransactionHandler handler;

    public final ValvoNixTransactionService service;

    public CreateRefundTask(ValvoNixTransactionService valvoNixTransactionService, Amount amount, TransactionRecord transactionRecord, Map map, TransactionHandler transactionHandler) {
        this.service = valvoNixTransactionService;
        this.refundAmount = amount;
        this.transactionRecord = transactionRecord;
        this.metadata = map;
        this.handler = transactionHandler;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Map map = this.metadata;
        ValvoNixTransactionService service = this.service;
        Amount refundAmount = this.refundAmount;
        TransactionRecord transactionRecord = this.transactionRecord;
        TransactionHandler transactionHandler = this.handler;
        try {
            // transactionRecord is dereferenced for getCallbackUrl inside the try, so a null
            // record becomes a NullPointerException delivered through emitter.onError rather than
            // thrown out of subscribe.
            service.getTransactionManagerBlocking().createRefund(service.context, refundAmount, transactionRecord.getCallbackUrl(), map, transactionRecord, transactionHandler, new TransactionResultCallback(emitter, service));
        } catch (Throwable error) {
            emitter.onError(error);
        }
    }
}
