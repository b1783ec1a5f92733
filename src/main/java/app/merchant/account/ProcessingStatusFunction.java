/*
 * Bound function reference to a MerchantAccountService. For one account, it requests the account's
 * capabilities from the SDK service and flat-maps them through ProcessingStatusForAccount into a
 * Single of AccountAction.
 */
package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ProcessingStatusFunction extends FunctionReferenceImpl implements Function1 {

    public ProcessingStatusFunction(MerchantAccountService merchantAccountService) {
        // Arity 1, the bound receiver and the owner class, followed by the name and signature that
        // identify the referenced method for Kotlin reflection and reference equality.
        super(1, merchantAccountService, MerchantAccountService.class, "getProcessingStatusForMerchantAccount", "getProcessingStatusForMerchantAccount(Lcom/valvonix/sdk/core/MerchantAccount;)Lio/reactivex/Single;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        MerchantAccount merchantAccount = (MerchantAccount) p0;
        Intrinsics.checkNotNullParameter(merchantAccount, "p0");

        // Any receiver other than a MerchantAccountService throws ClassCastException.
        MerchantAccountService merchantAccountService = (MerchantAccountService) this.receiver;
        Single merchantAccountCapabilities = merchantAccountService.valvoNixMerchantAccountService.getMerchantAccountCapabilities(merchantAccount);
        ProcessingStatusForAccount processingStatusForAccount = new ProcessingStatusForAccount(merchantAccountService, merchantAccount);

        // If the capabilities Single fails, ProcessingStatusForAccount is never called and the
        // error passes through.
        return new SingleFlatMap<>(merchantAccountCapabilities, new FunctionAdapter(0, processingStatusForAccount));
    }
}
