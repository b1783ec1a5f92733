/*
 * A deferred step that, when invoked, has BaseTransactionManager.INSTANCE check the captured
 * amount, handing it an ErrorReportLambda4 and a CheckRecordAmountLambda as continuations. The
 * constructor only stores its seven arguments. CheckRecordAmountLambda receives them in the same
 * order and goes on to check the transaction record.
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

public final class AmountCheckForRecordLambda extends Lambda<Unit> implements Function0<Unit> {
    public final Amount $amount;
    public final Function2<Transaction, GeneralError, Unit> $callback;
    public final Map<String, Object> $params;
    public final TransactionHandler $handler;
    public final TransactionRecord $transactionRecord;
    public final String $transactionId;
    public final URL $url;

    /**
     * str is the transaction id, map the params and function2 the result callback; fields are
     * assigned in a different order from the parameters, but each value goes to its matching
     * field.
     */
    public AmountCheckForRecordLambda(Amount amount, TransactionRecord transactionRecord, TransactionHandler transactionHandler, String str, URL url, Map map, Function2 function2) {
        super(0);
        this.$amount = amount;
        this.$transactionId = str;
        this.$callback = function2;
        this.$transactionRecord = transactionRecord;
        this.$url = url;
        this.$params = map;
        this.$handler = transactionHandler;
    }

    @Override
    public final Unit invoke() {
        BaseTransactionManager baseTransactionManager = BaseTransactionManager.INSTANCE;
        Amount amount = this.$amount;
        // Both continuations get the same transaction id and callback, so either path reports to
        // the same caller.
        baseTransactionManager.checkAmount$swipesimple(amount, new ErrorReportLambda4(this.$transactionId, this.$callback), new CheckRecordAmountLambda(amount, this.$transactionRecord, this.$handler, this.$transactionId, this.$url, this.$params, this.$callback));
        return Unit.INSTANCE;
    }
}
