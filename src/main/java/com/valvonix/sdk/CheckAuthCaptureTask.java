package com.valvonix.sdk;

import android.content.Context;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.interfaces.TransactionHandler;

import al.n_2;

import java.net.URL;
import java.util.Map;

import ll.a_2;
import ll.p;

import ml.k_2;

/** Checks that auth and capture can be processed before the transaction is set up. */
public final class CheckAuthCaptureTask extends k_2 implements a_2 {
    public final Context context;
    public final MerchantAccount merchantAccount;
    public final String referenceId;
    public final p<Transaction, GeneralError, n_2> errorCallback;
    public final AmountBreakdown amountBreakdown;
    public final URL url;
    public final boolean isRetry;
    public final TransactionHandler transactionHandler;
    public final Map<String, Object> metadata;
    public final SignaturePolicy signaturePolicy;

    @Override
    public final Object c() {
        BaseTransactionManager manager = BaseTransactionManager.INSTANCE;
        manager.checkCanProcessAuthAndCapture(context, merchantAccount,
                new ErrorDispatcher(referenceId, errorCallback),
                new SaleTransactionDispatcher(context, amountBreakdown, merchantAccount, signaturePolicy,
                        transactionHandler, referenceId, url, metadata, errorCallback, isRetry));
        return n_2.a;
    }

    /**
     * Stores every argument as given; nothing is checked or copied.
     */
    public CheckAuthCaptureTask(Context context, AmountBreakdown amountBreakdown, MerchantAccount merchantAccount,
            SignaturePolicy signaturePolicy, TransactionHandler transactionHandler, String referenceId, URL url,
            Map<String, Object> metadata, p<Transaction, GeneralError, n_2> errorCallback, boolean isRetry) {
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
