/*
 * Second step of the sale chain. AmountCheckProcessAction hands this action to checkAmount. invoke
 * calls BaseTransactionManager.checkCanProcessTransactions with the context, merchant account and
 * network type, a ProcessOptionErrorHandler, and a MainThreadSaleLauncher that carries all twelve
 * values onward. Nothing is changed along the way; the fields only pass through.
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

public final class TransactionProcessCheckAction extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    public final MerchantAccount account;
    public final NetworkType networkType;
    public final String referenceId;
    public final Function2<Transaction, GeneralError, Unit> callback;
    public final AmountBreakdown breakdown;
    public final URL url;
    public final boolean isOffline;
    public final boolean isPinless;
    public final TransactionHandler handler;
    public final Map<String, Object> metadata;
    public final SignaturePolicy signaturePolicy;

    /**
     * The constructor order matches AmountCheckProcessAction and MainThreadSaleLauncher, so each
     * step passes its fields straight through in the same positions.
     */
    public TransactionProcessCheckAction(Context context, AmountBreakdown amountBreakdown, MerchantAccount merchantAccount, NetworkType networkType, SignaturePolicy signaturePolicy, TransactionHandler transactionHandler, String referenceId, URL url, Map metadata, Function2 callback, boolean isOffline, boolean isPinless) {
        super(0);
        this.context = context;
        this.account = merchantAccount;
        this.networkType = networkType;
        this.referenceId = referenceId;
        this.callback = callback;
        this.breakdown = amountBreakdown;
        this.url = url;
        this.isOffline = isOffline;
        this.isPinless = isPinless;
        this.handler = transactionHandler;
        this.metadata = metadata;
        this.signaturePolicy = signaturePolicy;
    }

    @Override
    public final Unit invoke() {
        // Of the values held here, the check itself receives only the context, account and network
        // type. The error handler gets referenceId in its transactionId slot, and the rest go to
        // the launcher.
        BaseTransactionManager.INSTANCE.checkCanProcessTransactions$swipesimple(this.context, this.account, this.networkType, new ProcessOptionErrorHandler(this.referenceId, this.callback), new MainThreadSaleLauncher(this.context, this.breakdown, this.account, this.networkType, this.signaturePolicy, this.handler, this.referenceId, this.url, this.metadata, this.callback, this.isOffline, this.isPinless));
        return Unit.INSTANCE;
    }
}
