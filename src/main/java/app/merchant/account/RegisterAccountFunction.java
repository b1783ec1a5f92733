/*
 * Requests the capabilities of a given account from the ValvoNix service. It keeps the account
 * only when CreditCapableFunction finds the credit capability, and returns a Maybe of that
 * account.
 */
package app.merchant.account;

import listeners.FunctionAdapter;
import com.valvonix.sdk.core.MerchantAccount;
import io.reactivex.Single;
import io.reactivex.internal.operators.maybe.MaybeOnErrorComplete;
import io.reactivex.internal.operators.single.SingleFlatMapMaybe;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegisterAccountFunction extends Lambda implements Function1 {
    public final MerchantAccountService service;

    public RegisterAccountFunction(MerchantAccountService merchantAccountService) {
        super(1);
        this.service = merchantAccountService;
    }

    @Override
    public final Object invoke(Object o) {
        MerchantAccount merchantAccount = (MerchantAccount) o;
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        Single merchantCapabilities = this.service.valvoNixMerchantAccountService.getMerchantAccountCapabilities(merchantAccount);
        SingleFlatMapMaybe creditCapableAccount = new SingleFlatMapMaybe<>(merchantCapabilities, new FunctionAdapter(25, new CreditCapableFunction(merchantAccount)));
        // alwaysTrue turns any capability-fetch error into an empty result, so a failed request
        // and a non-credit account look the same to the subscriber.
        return new MaybeOnErrorComplete<>(creditCapableAccount, io.reactivex.internal.functions.Functions.alwaysTrue());
    }
}
