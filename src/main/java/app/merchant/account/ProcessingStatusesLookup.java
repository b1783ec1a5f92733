/*
 * For a non-empty account list, logs the list and maps every account through
 * ProcessingStatusFunction, collecting the resulting AccountActions into one list inside a Single.
 */
package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;

import java.util.List;

import app.viewmodel.CallbackFunction;
import errors.EmptyListException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle;

public final class ProcessingStatusesLookup extends Lambda<Object> implements Function1<List<? extends MerchantAccount>, Object> {

    public final MerchantAccountService service;

    public ProcessingStatusesLookup(MerchantAccountService service) {
        super(1);
        this.service = service;
    }

    @Override
    public final Object invoke(List<? extends MerchantAccount> merchantAccountList) {
        Intrinsics.checkNotNullParameter(merchantAccountList, "merchantAccountList");

        if (merchantAccountList.isEmpty()) {
            // An empty list throws EmptyListException from invoke itself instead of yielding an
            // empty list.
            throw sneakyThrow(new EmptyListException());
        }
        MerchantAccountService merchantAccountService = service;
        // getClass throws NullPointerException if service is null, before anything is logged.
        merchantAccountService.getClass();
        merchantAccountService.loggingService.info("called MerchantAccountService::getProcessingStatusForMerchantAccounts - with " + merchantAccountList);
        Observable observableFromIterable = Observable.fromIterable(merchantAccountList);
        ProcessingStatusFunction processingStatusFunction = new ProcessingStatusFunction(merchantAccountService);
        // The inner Singles may run concurrently, so toList orders actions by completion, not by
        // input order. Example: for [A, B], if B's lookup finishes first, B's action comes first.
        // With delayErrors false, the first failure ends the whole result.
        return new ObservableFlatMapSingle<>(observableFromIterable, new CallbackFunction(28, processingStatusFunction), false).toList();
    }

    // Rethrows a possibly checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
