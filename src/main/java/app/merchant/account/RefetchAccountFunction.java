package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;

/**
 * Ignores the account it receives and refreshes the one captured at construction. This way the
 * refetch always targets the account the caller asked to associate.
 */
public final class RefetchAccountFunction extends ml.k_2 implements ll.l_2 {
    public final MerchantAccountService service;
    public final MerchantAccount merchantAccount;

    public RefetchAccountFunction(MerchantAccountService merchantAccountService, MerchantAccount merchantAccount) {
        super(1);
        this.service = merchantAccountService;
        this.merchantAccount = merchantAccount;
    }

    @Override
    public final Object i(Object o) {
        ml.j_2.f((MerchantAccount) o, "it");
        MerchantAccountService service = this.service;
        service.loggingService.log("MerchantAccountService::associateMerchantAccount - account associated, refetching account...");
        return MerchantAccountService.refreshAccount(service, this.merchantAccount);
    }
}
