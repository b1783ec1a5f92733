/*
 * Moves sale setup onto the manager's main WorkerThread. When invoked, it wraps its ten captured
 * values into a SaleTransactionRunnable and hands that to the thread's run method. It builds no
 * transaction itself. The values pass through in the same order, and completionCallback becomes
 * the runnable's callback.
 */
package com.valvonix.sdk;

import android.content.Context;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.interfaces.TransactionHandler;
import com.valvonix.sdk.core.internal.interfaces.WorkerThread;

import kotlin.Unit;

import java.net.URL;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/** Runs the transaction setup on the main thread. */
public final class SaleTransactionDispatcher extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    public final AmountBreakdown amountBreakdown;
    public final URL url;
    public final boolean isRetry;
    public final TransactionHandler transactionHandler;
    public final MerchantAccount merchantAccount;
    public final Map<String, Object> metadata;
    public final SignaturePolicy signaturePolicy;
    public final String referenceId;
    /**
     * Receives the finished transaction or an error. When created by CheckAuthCaptureTask, this is
     * that task's errorCallback.
     */
    public final Function2<Transaction, GeneralError, Unit> completionCallback;

    @Override
    public final Unit invoke() {
        // The thread is looked up on each invoke rather than stored, so the main thread the
        // manager holds at call time is the one used.
        WorkerThread thread = BaseTransactionManager.INSTANCE.getMainThread$swipesimple();
        thread.run(new SaleTransactionRunnable(context, amountBreakdown, merchantAccount, signaturePolicy,
                transactionHandler, referenceId, url, metadata, completionCallback, isRetry));
        // The setup itself happens later, inside the runnable on that thread, not before this
        // returns.
        return Unit.INSTANCE;
    }

    public SaleTransactionDispatcher(Context context, AmountBreakdown amountBreakdown, MerchantAccount merchantAccount,
            SignaturePolicy signaturePolicy, TransactionHandler transactionHandler, String referenceId, URL url,
            Map<String, Object> metadata, Function2<Transaction, GeneralError, Unit> completionCallback, boolean isRetry) {
        super(0);
        this.context = context;
        this.amountBreakdown = amountBreakdown;
        this.url = url;
        this.isRetry = isRetry;
        this.transactionHandler = transactionHandler;
        this.merchantAccount = merchantAccount;
        this.metadata = metadata;
        this.signaturePolicy = signaturePolicy;
        this.referenceId = referenceId;
        this.completionCallback = completionCallback;
    }
}
