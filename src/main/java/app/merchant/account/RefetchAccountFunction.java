/*
 * Links association and refresh in associateAccount. Whatever account the association returns, it
 * logs and then refreshes the account captured at construction, yielding that account or an empty
 * Maybe.
 */
package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefetchAccountFunction extends Lambda implements Function1 {
    public final MerchantAccountService service;
    public final MerchantAccount merchantAccount;

    public RefetchAccountFunction(MerchantAccountService merchantAccountService, MerchantAccount merchantAccount) {
        super(1);
        this.service = merchantAccountService;
        this.merchantAccount = merchantAccount;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is only cast and null-checked; its contents are not used.
        Intrinsics.checkNotNullParameter((MerchantAccount) o, "it");
        MerchantAccountService service = this.service;
        service.loggingService.info("MerchantAccountService::associateMerchantAccount - account associated, refetching account...");
        return MerchantAccountService.refreshAccount(service, this.merchantAccount);
    }
}
