/*
 * Ignores its argument and returns a Single that, when subscribed, runs a coroutine on the
 * service's dispatcher; that coroutine calls CloseSettlementGroupJobKt.closeSettlementGroupJob
 * with the service and the stored merchant account and emits that call's result.
 */
package app.valvonix.transaction;

import com.valvonix.sdk.core.MerchantAccount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.rx2.RxSingleKt;

public final class MerchantAccountLoader extends Lambda implements Function1 {
    public final ValvoNixTransactionService service;

    public final MerchantAccount merchantAccount;

    public MerchantAccountLoader(ValvoNixTransactionService valvoNixTransactionService, MerchantAccount merchantAccount) {
        super(1);
        this.service = valvoNixTransactionService;
        this.merchantAccount = merchantAccount;
    }

    @Override
    public final Object invoke(Object it) {
        ValvoNixTransactionService service = this.service;
        MerchantAccount merchantAccount = this.merchantAccount;
        // rxSingle starts a new coroutine for each subscription, so each subscriber triggers a
        // separate closeSettlementGroupJob call.
        return RxSingleKt.rxSingle(service.dispatcher, (scope, continuation) -> CloseSettlementGroupJobKt.closeSettlementGroupJob(service, merchantAccount, continuation));
    }
}
