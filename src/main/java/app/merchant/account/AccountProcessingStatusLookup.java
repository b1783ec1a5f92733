/*
 * Turns one merchant account into a Completable. It asks the shared service's SDK service whether
 * the account is valid, then flat-maps the Boolean through AccountValidityHandler, which completes
 * at once for a valid account and fetches it otherwise.
 */
package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;

import app.merchantaccount.ValvoNixMerchantAccountService;
import app.merchantaccount.IsMerchantAccountValidContinuationKt;
import app.viewmodel.CallbackFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import kotlinx.coroutines.rx2.RxSingleKt;

public final class AccountProcessingStatusLookup extends Lambda<Object> implements Function1<MerchantAccount, Object> {

    public final MerchantAccountService service;

    public AccountProcessingStatusLookup(MerchantAccountService service) {
        super(1);
        this.service = service;
    }

    @Override
    public final Object invoke(MerchantAccount merchantAccount) {
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        MerchantAccountService merchantAccountService = service;
        ValvoNixMerchantAccountService valvoNixMerchantAccountService = merchantAccountService.valvoNixMerchantAccountService;

        // Throws NullPointerException here if valvoNixMerchantAccountService was null.
        valvoNixMerchantAccountService.getClass();

        // The account null check above runs first, so a null account fails before
        // isMerchantAccountValid is called.
        Single isValidSingle = IsMerchantAccountValidContinuationKt.isMerchantAccountValid(valvoNixMerchantAccountService, merchantAccount);
        AccountValidityHandler accountValidityHandler = new AccountValidityHandler(merchantAccountService, merchantAccount);

        // AccountValidityHandler runs only after the validity Single succeeds; an error from that
        // Single reaches the returned Completable without calling it.
        return new SingleFlatMapCompletable<>(isValidSingle, new CallbackFunction(29, accountValidityHandler));
    }
}
