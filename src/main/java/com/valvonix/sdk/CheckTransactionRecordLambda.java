package com.valvonix.sdk;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.interfaces.TransactionHandler;

/**
 * Checks the record first, with failures going to ErrorReportLambda3 and the next step to
 * ProcessTransactionRecordUpdate, both sharing one id and callback.
 */
public final class CheckTransactionRecordLambda extends ml.k_2 implements ll.a_2 {
    public final ll.p<Transaction, GeneralError, al.n_2> $callback;
    public final TransactionHandler $handler;
    public final String $transactionId;
    public final TransactionRecord $transactionRecord;

    public CheckTransactionRecordLambda(TransactionRecord transactionRecord, TransactionHandler transactionHandler, String str, ll.p function2) {
        this.$transactionRecord = transactionRecord;
        this.$transactionId = str;
        this.$callback = function2;
        this.$handler = transactionHandler;
        super(0);
    }

    @Override
    public final Object c() {
        BaseTransactionManager baseTransactionManager = BaseTransactionManager.INSTANCE;
        baseTransactionManager.checkTransactionRecord(this.$transactionRecord, new ErrorReportLambda3(this.$transactionId, this.$callback), new ProcessTransactionRecordUpdate(this.$transactionRecord, this.$handler, this.$transactionId, this.$callback));
        return al.n_2.a;
    }
}
