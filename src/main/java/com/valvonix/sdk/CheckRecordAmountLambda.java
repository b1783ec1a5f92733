/*
 * A deferred step that, when invoked, has BaseTransactionManager.INSTANCE check the captured
 * TransactionRecord, handing it an ErrorReportLambda6 and an UpdateTransactionRecordHandler built
 * from all seven captured values. AmountCheckForRecordLambda creates it as the continuation of its
 * amount check, with the arguments in the same order.
 */
package com.valvonix.sdk;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.interfaces.TransactionHandler;

import java.net.URL;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CheckRecordAmountLambda extends Lambda<Unit> implements Function0<Unit> {
    public final Amount $amount;
    public final Function2<Transaction, GeneralError, Unit> $callback;
    public final Map<String, Object> $params;
    public final TransactionHandler $handler;
    public final TransactionRecord $transactionRecord;
    public final String $transactionId;
    public final URL $url;

    /**
     * str is the transaction id, map the params and function2 the result callback.
     */
    public CheckRecordAmountLambda(Amount amount, TransactionRecord transactionRecord, TransactionHandler transactionHandler, String str, URL url, Map map, Function2 function2) {
        super(0);
        this.$transactionRecord = transactionRecord;
        this.$transactionId = str;
        this.$callback = function2;
        this.$amount = amount;
        this.$url = url;
        this.$params = map;
        this.$handler = transactionHandler;
    }

    @Override
    public final Unit invoke() {
        BaseTransactionManager baseTransactionManager = BaseTransactionManager.INSTANCE;
        // Only the record goes to the check; the amount, URL and params travel unchanged to
        // UpdateTransactionRecordHandler.
        baseTransactionManager.checkTransactionRecord$swipesimple(this.$transactionRecord, new ErrorReportLambda6(this.$transactionId, this.$callback), new UpdateTransactionRecordHandler(this.$amount, this.$transactionRecord, this.$handler, this.$transactionId, this.$url, this.$params, this.$callback));
        return Unit.INSTANCE;
    }
}
