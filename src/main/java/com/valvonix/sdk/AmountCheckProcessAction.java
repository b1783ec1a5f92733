/*
 * Begins the checks for a new sale. Invoking it passes the breakdown's sum to
 * BaseTransactionManager.checkAmount with an ErrorReportLambda12 and a
 * TransactionProcessCheckAction. The twelve constructor values sit in final fields and are copied
 * unchanged into that action, which carries them through MainThreadSaleLauncher to
 * SaleStartAction, where the BaseSaleTransaction is built. A new parameter has to be threaded
 * through each of those constructors in the same argument order.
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

import java.net.URL;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AmountCheckProcessAction extends Lambda<Unit> implements Function0<Unit> {
    public final AmountBreakdown breakdown;
    public final String referenceId;
    public final Function2<Transaction, GeneralError, Unit> callback;
    public final Context context;
    public final MerchantAccount account;
    public final NetworkType networkType;
    public final URL url;
    public final boolean isOffline;
    public final boolean isPinless;
    public final TransactionHandler handler;
    public final Map<String, Object> metadata;
    public final SignaturePolicy signaturePolicy;

    /**
     * The argument order differs from the field order: the two booleans come last here and in
     * every later constructor of the chain.
     */
    public AmountCheckProcessAction(Context context, AmountBreakdown amountBreakdown, MerchantAccount merchantAccount, NetworkType networkType, SignaturePolicy signaturePolicy, TransactionHandler transactionHandler, String referenceId, URL url, Map metadata, Function2 callback, boolean isOffline, boolean isPinless) {
        super(0);
        this.breakdown = amountBreakdown;
        this.referenceId = referenceId;
        this.callback = callback;
        this.context = context;
        this.account = merchantAccount;
        this.networkType = networkType;
        this.url = url;
        this.isOffline = isOffline;
        this.isPinless = isPinless;
        this.handler = transactionHandler;
        this.metadata = metadata;
        this.signaturePolicy = signaturePolicy;
    }

    @Override
    public final Unit invoke() {
        // Only the sum is checked at this step. The full breakdown still travels onward, and it is
        // what BaseSaleTransaction finally receives.
        BaseTransactionManager.INSTANCE.checkAmount$swipesimple(this.breakdown.sum(), new ErrorReportLambda12(this.referenceId, this.callback), new TransactionProcessCheckAction(this.context, this.breakdown, this.account, this.networkType, this.signaturePolicy, this.handler, this.referenceId, this.url, this.metadata, this.callback, this.isOffline, this.isPinless));
        return Unit.INSTANCE;
    }
}
