/*
 * Final step of associateAccount. It receives the serialized entity, logs it and records the
 * captured account's id as the active account in shared preferences. It then returns a Completable
 * that saves the entity on Schedulers.io through DispatchTask kind 0.
 */
package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PersistAccountFunction extends Lambda implements Function1 {
    public final MerchantAccountService service;
    public final MerchantAccount merchantAccount;

    public PersistAccountFunction(MerchantAccountService merchantAccountService, MerchantAccount merchantAccount) {
        super(1);
        this.service = merchantAccountService;
        this.merchantAccount = merchantAccount;
    }

    @Override
    public final Object invoke(Object o) {
        app.merchant.MerchantAccount merchantAccountEntity = (app.merchant.MerchantAccount) o;
        Intrinsics.checkNotNullParameter(merchantAccountEntity, "merchantAccountEntity");
        MerchantAccountService service = this.service;
        String message = "MerchantAccountService::associateMerchantAccount - associated account serialized. merchantAccountEntity: " + merchantAccountEntity;
        service.loggingService.info(message);
        // The id comes from the captured account, not from the entity.
        String merchantAccountId = this.merchantAccount.getMerchantAccountId();
        // This write happens when invoke runs, before the returned Completable is subscribed, so
        // the id stays saved even if the later repository save fails.
        service.sharedPreferences.edit().putString("_active_merchant_account_id_pref_", merchantAccountId).apply();
        DispatchTask task = new DispatchTask(service, 0, merchantAccountEntity);
        // subscribeOn moves the repository write off the calling thread.
        return new CompletableFromAction(task).subscribeOn(Schedulers.io());
    }
}
