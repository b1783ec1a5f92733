/*
 * Converts one account's capability list into a single AccountAction for that account, logging the
 * capabilities and the branch taken, and wraps it in a Single that emits immediately.
 */
package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.MerchantAccountCapability;

import java.util.List;

import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.di.RemoteLogger;

public final class ProcessingStatusForAccount extends Lambda<Single<AccountAction>> implements Function1<List<? extends MerchantAccountCapability>, Single<AccountAction>> {

    public final MerchantAccountService service;
    public final MerchantAccount account;

    public ProcessingStatusForAccount(MerchantAccountService service, MerchantAccount account) {
        super(1);
        this.service = service;
        this.account = account;
    }

    @Override
    public final Single<AccountAction> invoke(
            List<? extends MerchantAccountCapability> merchantAccountCapabilities
    ) {
        Intrinsics.checkNotNullParameter(merchantAccountCapabilities, "merchantAccountCapabilities");

        // contains matches enum constants by equality, so position and duplicates in the list do
        // not matter.
        boolean canProcessCredit = merchantAccountCapabilities.contains(
                MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT
        );
        boolean canBeAssociated = merchantAccountCapabilities.contains(
                MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_BE_ASSOCIATED
        );
        MerchantAccountService merchantAccountService = service;
        MerchantAccount merchantAccount = account;
        // This log line is written on every call, before the branch-specific line.
        merchantAccountService.loggingService.info("MerchantAccountService::getProcessingStatusForMerchantAccount - received capabilities for " + merchantAccount + ". Capabilities: " + merchantAccountCapabilities);

        AccountAction accountAction;

        RemoteLogger remoteLogger = merchantAccountService.loggingService;
        // The credit capability is checked first and wins over association. Example:
        // [MERCHANT_ACCOUNT_CAN_BE_ASSOCIATED, MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT] takes this
        // branch, the associate capability alone takes the second, and an empty list falls to the
        // last.
        if (canProcessCredit) {
            remoteLogger.info("MerchantAccountService::getProcessingStatusForMerchantAccount - Returning .CanProcess");
            accountAction = new AccountAction.RemoveAccount(merchantAccount);
        } else if (canBeAssociated) {
            remoteLogger.info("MerchantAccountService::getProcessingStatusForMerchantAccount - Returning .CanBeAssociated");
            accountAction = new AccountAction.SelectAccount(merchantAccount);
        } else {
            remoteLogger.info("MerchantAccountService::getProcessingStatusForMerchantAccount - Returning .CannotProcess");
            accountAction = new AccountAction.UpdateAccount(merchantAccount);
        }

        // Single.just holds the action already chosen, so this Single never errors; failures can
        // only come from how the capability list was obtained.
        return Single.just(accountAction);
    }
}
