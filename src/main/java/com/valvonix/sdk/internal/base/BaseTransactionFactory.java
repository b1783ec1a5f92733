/*
 * Exposes four creation operations of a TransactionManager as suspend functions: authorization,
 * refund, sale and tokenization. Each method forwards its arguments to the manager with a
 * dedicated callback that resumes an intercepted SafeContinuation. It then returns that
 * continuation's getOrThrow result. The factory holds no state besides the manager, so concurrent
 * calls share only that object.
 */
package com.valvonix.sdk.internal.base;

import android.content.Context;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.TransactionFactory;
import com.valvonix.sdk.core.TransactionManager;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.interfaces.TransactionHandler;

import java.net.URL;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.internal.Intrinsics;

public final class BaseTransactionFactory implements TransactionFactory {

    /**
     * Receives every creation request. It is set once, and the constructor rejects null.
     */
    private final TransactionManager transactionManager;

    public BaseTransactionFactory(TransactionManager transactionManager) {
        Intrinsics.checkNotNullParameter(transactionManager, "transactionManager");
        this.transactionManager = transactionManager;
    }

    @Override
    public Object createAuth(AmountBreakdown amountBreakdown, URL url, Context context, TransactionHandler transactionHandler, boolean z, MerchantAccount merchantAccount, Map<String, ?> map, SignaturePolicy signaturePolicy, Continuation<? super Transaction> continuation) {
        // The continuation is intercepted so the resume is dispatched on the caller's coroutine
        // context. SafeContinuation allows one resume, so the manager must call CreateAuthCallback
        // once.
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        transactionManager.createAuth(amountBreakdown, url, context, transactionHandler, z, merchantAccount, map, signaturePolicy, new CreateAuthCallback(safeContinuation));
        // Returns the transaction directly if the callback ran synchronously, or throws the
        // GeneralError if it failed. Otherwise it returns the suspension marker and the call waits
        // for the callback.
        return safeContinuation.getOrThrow();
    }

    @Override
    public Object createRefund(Context context, Amount amount, URL url, Map<String, ?> map, TransactionRecord transactionRecord, TransactionHandler transactionHandler, Continuation<? super Transaction> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        // CreateRefundCallback yields the refund transaction or a failure. The failure carries the
        // error's code, or the fallback code when the manager passes no error.
        transactionManager.createRefund(context, amount, url, map, transactionRecord, transactionHandler, new CreateRefundCallback(safeContinuation));
        return safeContinuation.getOrThrow();
    }

    @Override
    public Object createSale(Context context, AmountBreakdown amountBreakdown, MerchantAccount merchantAccount, URL url, Map<String, ?> map, NetworkType networkType, boolean z5, SignaturePolicy signaturePolicy, boolean z6, TransactionHandler transactionHandler, Continuation<? super Transaction> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        // All ten arguments pass through unchanged. The two boolean flags share a type, so
        // swapping z5 and z6 would still compile but would change what the manager receives.
        transactionManager.createSale(context, amountBreakdown, merchantAccount, url, map, networkType, z5, signaturePolicy, z6, transactionHandler, new CreateSaleCallback(safeContinuation));
        return safeContinuation.getOrThrow();
    }

    @Override
    public Object createTokenization(MerchantAccount merchantAccount, String str, TransactionHandler transactionHandler, Continuation<? super Transaction> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        // The string is forwarded as is. A null transaction from the manager becomes a
        // GeneralError failure in CreateTokenizationCallback.
        transactionManager.createTokenization(merchantAccount, str, transactionHandler, new CreateTokenizationCallback(safeContinuation));
        return safeContinuation.getOrThrow();
    }
}
