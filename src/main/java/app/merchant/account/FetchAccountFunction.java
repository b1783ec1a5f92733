package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;

/**
 * Adapts refreshAccount to a one-argument function for the service given to the constructor.
 */
public final class FetchAccountFunction extends ml.k_2 implements ll.l_2 {
    public final MerchantAccountService service;

    public FetchAccountFunction(MerchantAccountService merchantAccountService) {
        super(1);
        this.service = merchantAccountService;
    }

    /**
     * The result carries the account passed in, not the fetched copy. A failed fetch gives
     * ValidAccountFunction's empty branch instead of an error.
     */
    @Override
    public final Object i(Object o) {
        MerchantAccount merchantAccount = (MerchantAccount) o;
        ml.j_2.f(merchantAccount, "merchantAccount");
        return MerchantAccountService.refreshAccount(this.service, merchantAccount);
    }
}
