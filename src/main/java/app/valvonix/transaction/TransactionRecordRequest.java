package app.valvonix.transaction;

import com.valvonix.sdk.core.MerchantAccount;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Runs one fetchTransactionRecord call, with its result arriving later through
 * TransactionRecordCallback.
 */
public final class TransactionRecordRequest implements SingleOnSubscribe {
    public final ValvoNixTransactionService service;

    public final String transactionId;

    public final MerchantAccount merchantAccount;

    public TransactionRecordRequest(ValvoNixTransactionService valvoNixTransactionService, String transactionId, MerchantAccount merchantAccount) {
        this.service = valvoNixTransactionService;
        this.transactionId = transactionId;
        this.merchantAccount = merchantAccount;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        ValvoNixTransactionService service = this.service;
        // A throw while getting the transaction manager or starting the fetch goes to onError, the
        // same path as errors reported by the callback.
        try {
            service.getTransactionManagerBlocking().fetchTransactionRecord(this.transactionId, this.merchantAccount, new TransactionRecordCallback(emitter, service));
        } catch (Throwable error) {
            emitter.onError(error);
        }
    }
}
