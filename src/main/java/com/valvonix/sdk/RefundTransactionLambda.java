/*
 * A deferred step that, when invoked, creates a refund follow-up transaction through
 * BaseTransactionManager.INSTANCE.createRefundTransaction$swipesimple and passes the result
 * straight to onComplete$swipesimple. Unlike the amount and record lambdas, no check step runs
 * first, and nothing is done until invoke.
 */
package com.valvonix.sdk;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.interfaces.TransactionHandler;
import com.valvonix.sdk.core.internal.interfaces.UpdatableTransactionRecord;
import com.valvonix.sdk.internal.base.BaseFollowUpTransaction;

import java.net.URL;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RefundTransactionLambda extends Lambda<Unit> implements Function0<Unit> {
    public final Amount $amount;
    public final Function2<Transaction, GeneralError, Unit> $callback;
    public final String $orderId;
    public final MerchantAccount $merchantAccount;
    public final Map<String, Object> $params;
    public final NetworkType $networkType;
    public final TransactionHandler $handler;
    public final UpdatableTransactionRecord $updatableRecord;
    public final URL $url;
    public final String $transactionId;

    /**
     * The two String parameters are easy to swap: transactionId goes to
     * createRefundTransaction$swipesimple and orderId only to onComplete$swipesimple. The casts
     * drop wildcard bounds and are unchecked.
     */
    public RefundTransactionLambda(Amount amount, URL url, MerchantAccount merchantAccount, Map<String, ? extends Object> map, NetworkType networkType, UpdatableTransactionRecord updatableTransactionRecord, String transactionId, TransactionHandler transactionHandler, String orderId, Function2<? super Transaction, ? super GeneralError, Unit> function2) {
        super(0);
        this.$amount = amount;
        this.$url = url;
        this.$merchantAccount = merchantAccount;
        this.$params = (Map<String, Object>) map;
        this.$networkType = networkType;
        this.$updatableRecord = updatableTransactionRecord;
        this.$transactionId = transactionId;
        this.$handler = transactionHandler;
        this.$orderId = orderId;
        this.$callback = (Function2<Transaction, GeneralError, Unit>) function2;
    }

    @Override
    public final Unit invoke() {
        BaseTransactionManager baseTransactionManager = BaseTransactionManager.INSTANCE;
        // Eight of the ten captured values go into the refund; the order id and callback are kept
        // for completion.
        BaseFollowUpTransaction createRefundTransaction = baseTransactionManager.createRefundTransaction$swipesimple(this.$amount, this.$url, this.$merchantAccount, this.$params, this.$networkType, this.$updatableRecord, this.$transactionId, this.$handler);
        // The second argument is null here, as in VoidFollowUpLambda; this lambda does not call
        // setActiveTransaction$swipesimple before completion.
        baseTransactionManager.onComplete$swipesimple(createRefundTransaction, null, this.$orderId, this.$callback);
        return Unit.INSTANCE;
    }
}
