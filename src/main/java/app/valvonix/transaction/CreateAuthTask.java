/*
 * Starts one authorization per subscription: subscribe fetches the service's transaction manager
 * and calls createAuth with the stored amount breakdown, callback URL, context, handler, partial
 * flag, merchant account, metadata and signature policy. The AuthResultCallback it passes later
 * settles the same emitter with onSuccess for a Transaction or with onError for a mapped error,
 * while a throw during set-up goes straight to onError.
 */
package app.valvonix.transaction;

import android.content.Context;

import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.interfaces.TransactionHandler;

import java.net.URL;
import java.util.Map;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class CreateAuthTask implements SingleOnSubscribe {
    public final AmountBreakdown amountBreakdown;
    public final URL callbackUrl;
    public final Context context;
    public final TransactionHandler handler;
    public final boolean partial;
    public final MerchantAccount merchantAccount;
    public final Map metadata;
    public final SignaturePolicy signaturePolicy;

    public final ValvoNixTransactionService service;

    public CreateAuthTask(ValvoNixTransactionService valvoNixTransactionService, AmountBreakdown amountBreakdown, URL url, Context context, TransactionHandler transactionHandler, boolean partial, MerchantAccount merchantAccount, Map map, SignaturePolicy signaturePolicy) {
        this.service = valvoNixTransactionService;
        this.amountBreakdown = amountBreakdown;
        this.callbackUrl = url;
        this.context = context;
        this.handler = transactionHandler;
        this.partial = partial;
        this.merchantAccount = merchantAccount;
        this.metadata = map;
        this.signaturePolicy = signaturePolicy;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        URL url = this.callbackUrl;
        boolean partial = this.partial;
        Map map = this.metadata;
        ValvoNixTransactionService service = this.service;
        AmountBreakdown amountBreakdown = this.amountBreakdown;
        Context context = this.context;
        TransactionHandler transactionHandler = this.handler;
        MerchantAccount merchantAccount = this.merchantAccount;
        SignaturePolicy signaturePolicy = this.signaturePolicy;
        // A throw while getting the transaction manager or starting createAuth goes to emitter.onError.
        // Callers then see set-up failures on the same path as errors reported by the callback.
        try {
            // The emitter is shared by this catch and AuthResultCallback, so whichever ends the
            // Single first wins; getTransactionManagerBlocking runs on the thread that calls
            // subscribe.
            service.getTransactionManagerBlocking().createAuth(amountBreakdown, url, context, transactionHandler, partial, merchantAccount, map, signaturePolicy, new AuthResultCallback(emitter, service));
        } catch (Throwable error) {
            // A throw after the callback has already ended the Single never reaches the
            // subscriber; RxJava 2 sends it to RxJavaPlugins.onError.
            emitter.onError(error);
        }
    }
}
