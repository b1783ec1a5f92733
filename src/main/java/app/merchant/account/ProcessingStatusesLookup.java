package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;

import java.util.List;

import app.viewmodel.CallbackFunction;
import errors.EmptyListException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProcessingStatusesLookup extends Lambda implements Function1<List<? extends MerchantAccount>, Object> {

    public final MerchantAccountService service;

    public ProcessingStatusesLookup(MerchantAccountService service) {
        super(1);
        this.service = service;
    }

    /**
     * Looks up a status for every account. An empty list throws EmptyListException before anything
     * is logged or requested.
     */
    @Override
    public final Object invoke(List<? extends MerchantAccount> merchantAccountList) {
        Intrinsics.checkNotNullParameter(merchantAccountList, "merchantAccountList");

        if (merchantAccountList.isEmpty()) {
            throw sneakyThrow(new EmptyListException());
        }
        MerchantAccountService merchantAccountService = service;
        // Throws NullPointerException here if service was null.
        merchantAccountService.getClass();
        merchantAccountService.loggingService.log("called MerchantAccountService::getProcessingStatusForMerchantAccounts - with " + merchantAccountList);
        // Each account goes to ProcessingStatusFunction, which asks the service for that account's
        // capabilities.
        nk.r_2 observableFromIterable = ak.n_2.k(merchantAccountList);
        ProcessingStatusFunction processingStatusFunction = new ProcessingStatusFunction(merchantAccountService);
        return new nk.q_2<>(observableFromIterable, new CallbackFunction(28, processingStatusFunction)).t();
    }

    // Rethrows a possibly checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
