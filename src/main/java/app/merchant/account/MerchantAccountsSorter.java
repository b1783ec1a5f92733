/*
 * Logs the account list read from the repository and sorts it in place with AccountNameComparator,
 * returning the same list instance.
 */
package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MerchantAccountsSorter extends Lambda<List<? extends MerchantAccount>> implements Function1<List<? extends MerchantAccount>, List<? extends MerchantAccount>> {

    public final MerchantAccountService service;

    public MerchantAccountsSorter(MerchantAccountService service) {
        super(1);
        this.service = service;
    }

    @Override
    public final List<? extends MerchantAccount> invoke(List<? extends MerchantAccount> merchantAccountList) {
        Intrinsics.checkNotNullParameter(merchantAccountList, "merchantAccountList");
        // Logging happens before sorting, so the log shows the repository's order.
        service.loggingService.info("completed MerchantAccountService::getMerchantAccountsFromRepository - returning " + merchantAccountList);
        // Lists of zero or one element are returned without calling sortWith.
        if (merchantAccountList.size() > 1) {
            // sortWith is stable, so accounts the comparator ranks equal keep their repository
            // order.
            CollectionsKt.sortWith(merchantAccountList, new AccountNameComparator<>());
        }
        return merchantAccountList;
    }
}
