/*
 * A deferred step that, when invoked, has BaseTransactionManager.INSTANCE check the total of the
 * captured AmountBreakdown, handing it an ErrorNotifier and a CheckAuthCaptureTask built from all
 * ten captured values. The constructor only stores its arguments, so sum() is computed when invoke
 * runs, not at construction.
 */
package com.valvonix.sdk;

import android.content.Context;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.interfaces.TransactionHandler;

import java.net.URL;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AmountCheckLambda extends Lambda<Unit> implements Function0<Unit> {
    public final AmountBreakdown $amountBreakdown;
    public final Function2<Transaction, GeneralError, Unit> $callback;
    public final String $transactionId;
    public final Context $context;
    public final MerchantAccount $merchantAccount;
    public final SignaturePolicy $signaturePolicy;
    public final TransactionHandler $handler;
    public final Map<String, Object> $params;
    public final URL $url;
    public final boolean $enabled;

    /**
     * str is the transaction id, map the params and function2 the result callback; enabled is not
     * read here and is passed through, last, to CheckAuthCaptureTask.
     */
    public AmountCheckLambda(Context context, AmountBreakdown amountBreakdown, MerchantAccount merchantAccount, SignaturePolicy signaturePolicy, TransactionHandler transactionHandler, String str, URL url, Map map, Function2 function2, boolean enabled) {
        super(0);
        this.$amountBreakdown = amountBreakdown;
        this.$transactionId = str;
        this.$callback = function2;
        this.$context = context;
        this.$merchantAccount = merchantAccount;
        this.$url = url;
        this.$enabled = enabled;
        this.$handler = transactionHandler;
        this.$params = map;
        this.$signaturePolicy = signaturePolicy;
    }

    @Override
    public final Unit invoke() {
        BaseTransactionManager baseTransactionManager = BaseTransactionManager.INSTANCE;
        // Only the summed Amount is checked, while the whole breakdown goes on to
        // CheckAuthCaptureTask.
        Amount sum = this.$amountBreakdown.sum();
        String transactionId = this.$transactionId;
        Function2<Transaction, GeneralError, Unit> callback = this.$callback;
        // The id and callback held in locals serve the error path; the task reads the fields
        // again, which gives the same values because they are final.
        baseTransactionManager.checkAmount$swipesimple(sum, new ErrorNotifier(transactionId, callback), new CheckAuthCaptureTask(this.$context, this.$amountBreakdown, this.$merchantAccount, this.$signaturePolicy, this.$handler, this.$transactionId, this.$url, this.$params, this.$callback, this.$enabled));
        return Unit.INSTANCE;
    }
}
