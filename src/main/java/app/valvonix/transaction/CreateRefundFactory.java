/*
 * Holds the inputs of one refund against an earlier TransactionRecord; invoke ignores its argument
 * and returns a lazy Single, so the refund starts only when something subscribes, through a fresh
 * CreateRefundTask.
 */
package app.valvonix.transaction;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.base.BaseAmount;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.interfaces.TransactionHandler;

import java.util.Map;

import app.transaction.TransactionController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Single;

/**
 * Captures refund inputs so each invoke can build a new Single around a fresh CreateRefundTask.
 */
public final class CreateRefundFactory extends Lambda implements Function1 {
    public final Amount amount;
    public final TransactionHandler handler;
    public final Map<String, Object> metadata;
    public final TransactionRecord transactionRecord;

    public final ValvoNixTransactionService service;

    /**
     * No context is captured here; the task reads the service's own context when it runs.
     */
    public CreateRefundFactory(ValvoNixTransactionService valvoNixTransactionService, BaseAmount amount, TransactionRecord transactionRecord, Map map, TransactionController.ValvoNixTransactionHandler transactionCallbacks) {
        super(1);
        this.amount = amount;
        this.service = valvoNixTransactionService;
        this.transactionRecord = transactionRecord;
        this.metadata = map;
        this.handler = transactionCallbacks;
    }

    @Override
    public final Object invoke(Object it) {
        // Each call creates a new task, and subscribing twice to one returned Single starts two
        // refunds.
        return Single.create(new CreateRefundTask(this.service, this.amount, this.transactionRecord, this.metadata, this.handler));
    }
}
