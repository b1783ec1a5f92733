package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;

/**
 * Adapts serializeMerchantAccount to a one-argument function. Each call logs the account and asks
 * the ValvoNix service to serialize it.
 */
public final class SerializeAccountFunction extends ml.k_2 implements ll.l_2 {
    public final MerchantAccountService service;

    public SerializeAccountFunction(MerchantAccountService merchantAccountService) {
        super(1);
        this.service = merchantAccountService;
    }

    @Override
    public final Object i(Object o) {
        MerchantAccount merchantAccount = (MerchantAccount) o;
        ml.j_2.f(merchantAccount, "merchantAccount");
        return MerchantAccountService.serializeMerchantAccount(this.service, merchantAccount);
    }
}
