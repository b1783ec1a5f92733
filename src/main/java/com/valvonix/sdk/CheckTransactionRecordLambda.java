/*
 * A deferred step that, when invoked, has BaseTransactionManager.INSTANCE check the captured
 * TransactionRecord. It hands the check an ErrorReportLambda3 and a ProcessTransactionRecordUpdate
 * built from the record, handler, transaction id and callback.
 */
package com.valvonix.sdk;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.interfaces.TransactionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CheckTransactionRecordLambda extends Lambda<Unit> implements Function0<Unit> {
    public final Function2<Transaction, GeneralError, Unit> $callback;
    public final TransactionHandler $handler;
    public final String $transactionId;
    public final TransactionRecord $transactionRecord;

    /**
     * str is the transaction id and function2 the result callback.
     */
    public CheckTransactionRecordLambda(TransactionRecord transactionRecord, TransactionHandler transactionHandler, String str, Function2 function2) {
        super(0);
        this.$transactionRecord = transactionRecord;
        this.$transactionId = str;
        this.$callback = function2;
        this.$handler = transactionHandler;
    }

    @Override
    public final Unit invoke() {
        BaseTransactionManager baseTransactionManager = BaseTransactionManager.INSTANCE;
        // Unlike CheckRecordAmountLambda, this step captures no amount, URL or params, so the
        // continuation gets only these four values.
        baseTransactionManager.checkTransactionRecord$swipesimple(this.$transactionRecord, new ErrorReportLambda3(this.$transactionId, this.$callback), new ProcessTransactionRecordUpdate(this.$transactionRecord, this.$handler, this.$transactionId, this.$callback));
        return Unit.INSTANCE;
    }
}
