/*
 * Picks one merchant account from a non-empty list. It first publishes the list on
 * accountsSubject, then returns the account whose id matches the one stored in SharedPreferences.
 * Failing that, it runs each account in order through RegisterAccountFunction and takes the first
 * item produced. The list's first account is returned on any error or when nothing is produced.
 */
package app.merchant.account;

import android.content.SharedPreferences;

import com.valvonix.sdk.core.MerchantAccount;

import java.util.Iterator;
import java.util.List;

import app.viewmodel.Callback;
import errors.EmptyListException;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.mixed.ObservableConcatMapMaybe;
import kotlin.collections.CollectionsKt;

public final class ActiveOrProcessableAccountFinder extends Lambda<Single> implements Function1<List<? extends MerchantAccount>, Single> {

    public final MerchantAccountService service;

    public ActiveOrProcessableAccountFinder(MerchantAccountService service) {
        super(1);
        this.service = service;
    }

    @Override
    public final Single invoke(List<? extends MerchantAccount> merchantAccountList) {

        Intrinsics.checkNotNullParameter(merchantAccountList, "merchantAccountList");
        // An empty list throws EmptyListException from invoke itself, before accountsSubject is
        // updated.
        if (merchantAccountList.isEmpty()) {
            throw sneakyThrow(new EmptyListException());
        }
        MerchantAccountService merchantAccountService = service;
        merchantAccountService.accountsSubject.onNext((List) merchantAccountList);
        SharedPreferences sharedPreferences = merchantAccountService.sharedPreferences;
        // With no stored id this is null, and the loop matches only an account whose id is also
        // null.
        String activeAccountId = sharedPreferences.getString("_active_merchant_account_id_pref_", null);
        MerchantAccount merchantAccount = null;
        Iterator<? extends MerchantAccount> it = merchantAccountList.iterator();
        // When ids repeat, the first matching account in list order wins.
        while (it.hasNext()) {
            MerchantAccount next = it.next();
            if (Intrinsics.areEqual(next.getMerchantAccountId(), activeAccountId)) {
                merchantAccount = next;
                break;
            }
        }
        if (merchantAccount != null) {
            return Single.just(merchantAccount);
        }
        merchantAccountService.loggingService.info("called MerchantAccountService::getMerchantAccountThatCanProcess - with " + merchantAccountList);
        Observable observableFromIterable = Observable.fromIterable(merchantAccountList);
        Callback callback = new Callback(29, new RegisterAccountFunction(merchantAccountService));
        // verifyPositive checks the prefetch of 2 passed below. Example: for [A, B, C] without a
        // match, an empty Maybe from A moves on to B, and B's item is returned. An error from A
        // ends the stream at once, and A itself is returned.
        ObjectHelper.verifyPositive(2, "prefetch");
        // Falls back to an account from the list when none can process
        return new ObservableConcatMapMaybe<>(observableFromIterable, callback, io.reactivex.internal.util.ErrorMode.IMMEDIATE, 2).firstOrError().onErrorReturnItem(CollectionsKt.first(merchantAccountList));
    }

    // Rethrows a possibly checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
