/*
 * Holds the inputs of one sale and, on each invoke, ignores its argument and returns a Single that
 * runs nothing until subscribed, then starts the sale through a fresh CreateSaleTask. All ten
 * request fields are passed through unchanged, including the network type, the finalCapture and
 * saleFlag booleans and the signature policy.
 */
package app.valvonix.transaction;

import android.app.Application;
import android.content.Context;

import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.interfaces.TransactionHandler;
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown;

import java.net.URL;
import java.util.Map;

import app.transaction.TransactionController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Single;

/**
 * Captures sale inputs so each invoke can build a new Single around a fresh CreateSaleTask.
 */
public final class CreateSaleFactory extends Lambda implements Function1 {
    public final AmountBreakdown breakdown;
    public final Context context;
    public final boolean finalCapture;
    public final TransactionHandler handler;
    public final URL callbackUrl;
    public final MerchantAccount merchantAccount;
    public final Map<String, Object> metadata;
    public final NetworkType networkType;
    public final boolean saleFlag;
    public final SignaturePolicy signaturePolicy;

    public final ValvoNixTransactionService service;

    /**
     * The two booleans sit apart in the parameter list, finalCapture before signaturePolicy and
     * saleFlag after it, so swapping them at a call site still compiles but changes the request.
     */
    public CreateSaleFactory(ValvoNixTransactionService valvoNixTransactionService, Application application, BaseAmountBreakdown baseAmountBreakdown, MerchantAccount merchantAccount, URL url, Map map, NetworkType networkType, boolean finalCapture, SignaturePolicy signaturePolicy, boolean saleFlag, TransactionController.ValvoNixTransactionHandler transactionCallbacks) {
        super(1);
        this.service = valvoNixTransactionService;
        this.breakdown = baseAmountBreakdown;
        this.merchantAccount = merchantAccount;
        this.callbackUrl = url;
        this.metadata = map;
        this.networkType = networkType;
        this.finalCapture = finalCapture;
        this.saleFlag = saleFlag;
        this.signaturePolicy = signaturePolicy;
        this.context = application;
        this.handler = transactionCallbacks;
    }

    @Override
    public final Object invoke(Object it) {
        // Arguments follow the task constructor's order; each invoke builds a new task, and each
        // subscription to the returned Single calls createSale again.
        return Single.create(new CreateSaleTask(this.service, this.context, this.breakdown, this.merchantAccount, this.callbackUrl, this.metadata, this.networkType, this.finalCapture, this.signaturePolicy, this.saleFlag, this.handler));
    }
}
