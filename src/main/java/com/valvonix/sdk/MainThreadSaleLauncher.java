/*
 * Moves the start of a sale onto the manager's main thread. invoke fetches the WorkerThread from
 * BaseTransactionManager and gives its run method a SaleStartAction carrying every value this
 * object holds. Building the sale is therefore left to whatever schedule WorkerThread.run applies,
 * not done inside this call. TransactionProcessCheckAction creates this launcher and passes it to
 * checkCanProcessTransactions.
 */
package com.valvonix.sdk;

import android.content.Context;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.interfaces.TransactionHandler;
import com.valvonix.sdk.core.internal.interfaces.WorkerThread;

import java.net.URL;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MainThreadSaleLauncher extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    public final AmountBreakdown breakdown;
    public final URL url;
    public final boolean isOffline;
    public final boolean isPinless;
    public final TransactionHandler handler;
    public final MerchantAccount account;
    public final Map<String, Object> metadata;
    public final NetworkType networkType;
    public final SignaturePolicy signaturePolicy;
    public final String referenceId;
    public final Function2<Transaction, GeneralError, Unit> callback;

    /**
     * The parameters follow the order of SaleStartAction's constructor, with the two booleans
     * last. The fields are only copied, never changed.
     */
    public MainThreadSaleLauncher(Context context, AmountBreakdown amountBreakdown, MerchantAccount merchantAccount, NetworkType networkType, SignaturePolicy signaturePolicy, TransactionHandler transactionHandler, String referenceId, URL url, Map metadata, Function2 callback, boolean isOffline, boolean isPinless) {
        super(0);
        this.context = context;
        this.breakdown = amountBreakdown;
        this.url = url;
        this.isOffline = isOffline;
        this.isPinless = isPinless;
        this.handler = transactionHandler;
        this.account = merchantAccount;
        this.metadata = metadata;
        this.networkType = networkType;
        this.signaturePolicy = signaturePolicy;
        this.referenceId = referenceId;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        // The main thread is looked up on each invoke, not at construction.
        WorkerThread mainThread = BaseTransactionManager.INSTANCE.getMainThread$swipesimple();
        // These locals hold the same values as the fields, so the action built below gets exactly
        // what this launcher was given.
        Context context = this.context;
        AmountBreakdown amountBreakdown = this.breakdown;
        URL url = this.url;
        boolean isOffline = this.isOffline;
        boolean isPinless = this.isPinless;
        TransactionHandler transactionHandler = this.handler;
        MerchantAccount merchantAccount = this.account;
        Map<String, Object> metadata = this.metadata;
        NetworkType networkType = this.networkType;
        Function2<Transaction, GeneralError, Unit> callback = this.callback;
        // The argument order must match SaleStartAction's constructor. signaturePolicy sits
        // between networkType and the handler, and the booleans come after the callback.
        mainThread.run(new SaleStartAction(context, amountBreakdown, merchantAccount, networkType, this.signaturePolicy, transactionHandler, this.referenceId, url, metadata, callback, isOffline, isPinless));
        return Unit.INSTANCE;
    }
}
