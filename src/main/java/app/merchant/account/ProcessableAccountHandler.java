/*
 * Hands the account chosen as able to process to the shared service's activateAccount and returns
 * whatever that call produces, untyped.
 */
package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProcessableAccountHandler extends Lambda<Object> implements Function1<MerchantAccount, Object> {

    public final MerchantAccountService service;

    public ProcessableAccountHandler(MerchantAccountService service) {
        super(1);
        this.service = service;
    }

    @Override
    public final Object invoke(MerchantAccount merchantAccountThatCanProcess) {
        // A null account throws here, before activateAccount is reached.
        Intrinsics.checkNotNullParameter(merchantAccountThatCanProcess, "merchantAccountThatCanProcess");
        return service.activateAccount(merchantAccountThatCanProcess);
    }
}
