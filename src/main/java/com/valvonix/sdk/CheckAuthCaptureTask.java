/*
 * Packages the inputs of a sale so the shared BaseTransactionManager can check whether auth and
 * capture can be processed for the merchant account. When invoked, it builds two continuations and
 * passes them to the manager's check method: an ErrorDispatcher, built from the reference id and
 * error callback, and a SaleTransactionDispatcher carrying every sale value. Which of them runs,
 * and when, is left to that method. All inputs sit in final fields set once by the constructor, so
 * invoking the task again repeats the same check with the same values.
 */
package com.valvonix.sdk;

import android.content.Context;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.interfaces.TransactionHandler;

import kotlin.Unit;

import java.net.URL;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/** Checks that auth and capture can be processed before the transaction is set up. */
public final class CheckAuthCaptureTask extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    public final MerchantAccount merchantAccount;
    public final String referenceId;
    /**
     * The same function also becomes the SaleTransactionDispatcher's completion callback, so one
     * callback receives both the error and the finished transaction.
     */
    public final Function2<Transaction, GeneralError, Unit> errorCallback;
    public final AmountBreakdown amountBreakdown;
    public final URL url;
    /**
     * Passed through unchanged until it reaches the sale transaction built by
     * SaleTransactionRunnable.
     */
    public final boolean isRetry;
    public final TransactionHandler transactionHandler;
    public final Map<String, Object> metadata;
    public final SignaturePolicy signaturePolicy;

    @Override
    public final Unit invoke() {
        BaseTransactionManager manager = BaseTransactionManager.INSTANCE;
        // The dispatcher takes its arguments in this constructor's order, with errorCallback in
        // the completion-callback slot.
        manager.checkCanProcessAuthAndCapture$swipesimple(context, merchantAccount,
                new ErrorDispatcher(referenceId, errorCallback),
                new SaleTransactionDispatcher(context, amountBreakdown, merchantAccount, signaturePolicy,
                        transactionHandler, referenceId, url, metadata, errorCallback, isRetry));
        // Function0<Unit> must return a value; results travel only through the two continuations.
        return Unit.INSTANCE;
    }

    public CheckAuthCaptureTask(Context context, AmountBreakdown amountBreakdown, MerchantAccount merchantAccount,
            SignaturePolicy signaturePolicy, TransactionHandler transactionHandler, String referenceId, URL url,
            Map<String, Object> metadata, Function2<Transaction, GeneralError, Unit> errorCallback, boolean isRetry) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.context = context;
        this.merchantAccount = merchantAccount;
        this.referenceId = referenceId;
        this.errorCallback = errorCallback;
        this.amountBreakdown = amountBreakdown;
        this.url = url;
        this.isRetry = isRetry;
        this.transactionHandler = transactionHandler;
        this.metadata = metadata;
        this.signaturePolicy = signaturePolicy;
    }
}
