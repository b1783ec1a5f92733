/*
 * Chooses the follow-up to a merchant account validity check. A true result ends with an empty
 * Completable. A false result returns the Completable from fetchMerchantAccount for the captured
 * account, using the SDK service read from the shared MerchantAccountService at that moment.
 */
package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;

import app.merchantaccount.ValvoNixMerchantAccountService;
import app.merchantaccount.FetchMerchantAccountContinuationKt;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import kotlinx.coroutines.rx2.RxCompletableKt;

public final class AccountValidityHandler extends Lambda<Completable> implements Function1<Boolean, Completable> {

    public final MerchantAccountService service;
    public final MerchantAccount account;

    public AccountValidityHandler(MerchantAccountService service, MerchantAccount account) {
        super(1);
        this.service = service;
        this.account = account;
    }

    @Override
    public final Completable invoke(Boolean isValid) {
        // The null check throws with the parameter name before the unboxing in the if could throw
        // a bare NullPointerException.
        Intrinsics.checkNotNullParameter(isValid, "isValid");
        if (isValid) {
            // A valid account returns CompletableEmpty.INSTANCE at once and makes no service call.
            return CompletableEmpty.INSTANCE;
        }
        ValvoNixMerchantAccountService valvoNixMerchantAccountService = service.valvoNixMerchantAccountService;
        MerchantAccount merchantAccount = account;
        // This check is reached only when the result is false, so for a valid result the account
        // is never checked.
        Intrinsics.checkNotNullExpressionValue(merchantAccount, "merchantAccount");
        // Throws NullPointerException here if valvoNixMerchantAccountService was null.
        valvoNixMerchantAccountService.getClass();
        return FetchMerchantAccountContinuationKt.fetchMerchantAccount(valvoNixMerchantAccountService, merchantAccount);
    }
}
