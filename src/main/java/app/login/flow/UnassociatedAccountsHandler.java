/*
 * Decides how login proceeds from a list of account actions. Any RemoveAccount in the list
 * completes this step at once. Otherwise, exactly one SelectAccount is associated, while several
 * are posted to merchantAccountsEvent and a Completable that never finishes is returned. If there
 * are none, the step completes immediately. Other action types are ignored.
 */
package app.login.flow;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.login.LoginViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.di.RemoteLogger;
import app.merchant.account.AccountAction;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableNever;
import kotlin.collections.CollectionsKt;

public final class UnassociatedAccountsHandler extends Lambda implements Function1 {
    public final LoginViewModel viewModel;

    public UnassociatedAccountsHandler(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // The input must be a List; any other type throws ClassCastException, and null is rejected
        // by the check below.
        Iterable it = (List) o;
        Intrinsics.checkNotNullParameter(it, "it");
        LoginViewModel viewModel = this.viewModel;
        RemoteLogger loggingService = viewModel.loggingService;
        loggingService.info("LoginViewModel::handleUnassociatedMerchantAccounts");
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : it) {
            if (obj instanceof AccountAction.RemoveAccount) {
                arrayList.add(obj);
            }
        }
        // Only the presence of a RemoveAccount matters: a single one, even next to selectable
        // accounts, returns a completed Completable and nothing is associated.
        if (((AccountAction.RemoveAccount) CollectionsKt.firstOrNull(arrayList)) != null) {
            Completable complete = CompletableEmpty.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(complete, "complete()");
            return complete;
        }
        ArrayList arrayList2 = new ArrayList<>();
        for (Object accountAction : it) {
            if (accountAction instanceof AccountAction.SelectAccount) {
                arrayList2.add(accountAction);
            }
        }
        // Example: two SelectAccount entries give hasSingle false and hasMany true; one entry
        // gives hasSingle true and hasMany false.
        boolean hasSingle = arrayList2.size() == 1;
        boolean hasMany = arrayList2.size() > 1;
        if (hasSingle) {
            loggingService.info("LoginViewModel::handleUnassociatedMerchantAccounts - hasSingleMerchantThanCanBeAssociated " + arrayList2);
            MerchantAccount acc = ((AccountAction.SelectAccount) CollectionsKt.first(arrayList2)).merchantAccount;
            // The association Completable is returned, so the caller waits for it, and an error
            // from it fails the caller's chain.
            return viewModel.merchantAccountService.associateAccount(acc);
        }
        if (hasMany) {
            loggingService.info("LoginViewModel::hasManyMerchantsThatCanBeAssociated - hasSingleMerchantThanCanBeAssociated " + arrayList2);
            ArrayList<MerchantAccount> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            for (AccountAction.SelectAccount action : (ArrayList<AccountAction.SelectAccount>) arrayList2) {
                arrayList3.add(action.merchantAccount);
            }
            // All selectable merchant accounts are posted together, in the order their actions
            // appeared in the input.
            viewModel.merchantAccountsEvent.postValue(arrayList3);
            // CompletableNever neither completes nor errors, so the enclosing chain stays pending
            // until it is disposed, and nothing chained after it runs on this path.
            Completable never = CompletableNever.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(never, "{\n\n                loggi\u2026ble.never()\n            }");
            return never;
        }
        // Reached when there is no SelectAccount entry, including when the input list is empty.
        loggingService.info("LoginViewModel::hasManyMerchantsThatCanBeAssociated - no accounts can be associated");
        Completable complete2 = CompletableEmpty.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(complete2, "{\n\n                loggi\u2026.complete()\n            }");
        return complete2;
    }
}
