/*
 * Holds the inputs of one authorization request; invoke ignores its argument and hides all work
 * behind Single.create, so nothing reaches the SDK until a subscriber arrives. Unlike the
 * capture-auth factory, the partial flag, merchant account, callback URL and signature policy all
 * come from the caller.
 */
package app.valvonix.transaction;

import android.app.Application;
import android.content.Context;

import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.MerchantAccount;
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
 * Captures auth inputs so each invoke can build a new Single around a fresh CreateAuthTask.
 */
public final class CreateAuthFactory extends Lambda implements Function1 {
    public final AmountBreakdown breakdown;
    public final URL callbackUrl;
    public final Context context;
    public final TransactionHandler handler;
    public final boolean partial;
    public final MerchantAccount merchantAccount;
    public final Map<String, Object> metadata;
    public final SignaturePolicy signaturePolicy;

    public final ValvoNixTransactionService service;

    /**
     * The Application and ValvoNixTransactionHandler are narrowed to Context and
     * TransactionHandler fields; no argument is checked, and any null is stored and handed on to
     * the task.
     */
    public CreateAuthFactory(ValvoNixTransactionService valvoNixTransactionService, BaseAmountBreakdown baseAmountBreakdown, URL url, Application application, TransactionController.ValvoNixTransactionHandler transactionCallbacks, boolean partial, MerchantAccount merchantAccount, Map map, SignaturePolicy signaturePolicy) {
        super(1);
        this.breakdown = baseAmountBreakdown;
        this.service = valvoNixTransactionService;
        this.callbackUrl = url;
        this.context = application;
        this.handler = transactionCallbacks;
        this.partial = partial;
        this.merchantAccount = merchantAccount;
        this.metadata = map;
        this.signaturePolicy = signaturePolicy;
    }

    @Override
    public final Object invoke(Object it) {
        // Every call yields a new task, while repeated subscriptions to the same Single reuse that
        // task and start a new createAuth each time.
        return Single.create(new CreateAuthTask(this.service, this.breakdown, this.callbackUrl, this.context, this.handler, this.partial, this.merchantAccount, this.metadata, this.signaturePolicy));
    }
}
