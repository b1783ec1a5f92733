/*
 * Adapts refreshAccount to a one-argument function bound to one service. For a given account it
 * returns a Maybe that emits that same account when the ValvoNix fetch completes and is empty when
 * the fetch fails.
 */
package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchAccountFunction extends Lambda implements Function1 {
    public final MerchantAccountService service;

    public FetchAccountFunction(MerchantAccountService merchantAccountService) {
        super(1);
        this.service = merchantAccountService;
    }

    @Override
    public final Object invoke(Object o) {
        MerchantAccount merchantAccount = (MerchantAccount) o;
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        return MerchantAccountService.refreshAccount(this.service, merchantAccount);
    }
}
