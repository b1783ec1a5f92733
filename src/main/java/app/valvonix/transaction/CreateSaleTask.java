/*
 * Starts one sale per subscription: subscribe gets the service's transaction manager and calls
 * createSale with the stored context, amount breakdown, merchant account, callback URL, metadata,
 * network type, finalCapture flag, signature policy, saleFlag and handler. A SaleResultCallback
 * bound to the same emitter later reports either the Transaction or a mapped error, and a throw
 * while starting is sent to onError. Every field is final and set once, so one task sends
 * identical inputs on each subscription.
 */
package app.valvonix.transaction;

import android.content.Context;

import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.interfaces.TransactionHandler;

import java.net.URL;
import java.util.Map;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class CreateSaleTask implements SingleOnSubscribe {
    public final AmountBreakdown amountBreakdown;
    public final URL callbackUrl;
    public final Map metadata;
    public final NetworkType networkType;
    public final boolean finalCapture;
    public final SignaturePolicy signaturePolicy;
    public final boolean saleFlag;
    public final Context context;
    public final MerchantAccount merchantAccount;
    public final TransactionHandler handler;

    public final ValvoNixTransactionService service;

    public CreateSaleTask(ValvoNixTransactionService valvoNixTransactionService, Context context, AmountBreakdown amountBreakdown, MerchantAccount merchantAccount, URL url, Map map, NetworkType networkType, boolean finalCapture, SignaturePolicy signaturePolicy, boolean saleFlag, TransactionHandler transactionHandler) {
        this.service = valvoNixTransactionService;
        this.context = context;
        this.amountBreakdown = amountBreakdown;
        this.merchantAccount = merchantAccount;
        this.callbackUrl = url;
        this.metadata = map;
        this.networkType = networkType;
        this.finalCapture = finalCapture;
        this.signaturePolicy = signaturePolicy;
        this.saleFlag = saleFlag;
        this.handler = transactionHandler;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        URL url = this.callbackUrl;
        Map map = this.metadata;
        boolean finalCapture = this.finalCapture;
        boolean saleFlag = this.saleFlag;
        ValvoNixTransactionService service = this.service;
        Context context = this.context;
        AmountBreakdown amountBreakdown = this.amountBreakdown;
        MerchantAccount merchantAccount = this.merchantAccount;
        NetworkType networkType = this.networkType;
        SignaturePolicy signaturePolicy = this.signaturePolicy;
        TransactionHandler transactionHandler = this.handler;
        // A throw while getting the transaction manager or starting createSale goes to emitter.onError.
        // Callers then see set-up failures on the same path as errors reported by the callback.
        try {
            // The call runs on the thread that invokes subscribe; this catch and
            // SaleResultCallback share the emitter, and only the first terminal signal reaches the
            // subscriber.
            service.getTransactionManagerBlocking().createSale(context, amountBreakdown, merchantAccount, url, map, networkType, finalCapture, signaturePolicy, saleFlag, transactionHandler, new SaleResultCallback(emitter, service));
        } catch (Throwable error) {
            // When the callback has already ended the Single, RxJava 2 passes this later error to
            // RxJavaPlugins.onError rather than to the subscriber.
            emitter.onError(error);
        }
    }
}
