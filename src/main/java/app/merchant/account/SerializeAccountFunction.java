package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts serializeMerchantAccount to a one-argument function. Each call logs the account and asks
 * the ValvoNix service to serialize it.
 */
public final class SerializeAccountFunction extends Lambda implements Function1 {
    public final MerchantAccountService service;

    public SerializeAccountFunction(MerchantAccountService merchantAccountService) {
        super(1);
        this.service = merchantAccountService;
    }

    @Override
    public final Object invoke(Object o) {
        MerchantAccount merchantAccount = (MerchantAccount) o;
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        return MerchantAccountService.serializeMerchantAccount(this.service, merchantAccount);
    }
}
