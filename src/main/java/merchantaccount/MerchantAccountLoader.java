/*
 * Starts activation of one merchant account through the view model's merchantAccountService and
 * returns the Disposable of that subscription. onErrorComplete turns any error from
 * activateAccount into completion, so a failed activation ends silently. The work is subscribed on
 * the io scheduler, so it runs off the caller's thread.
 */
package merchantaccount;


import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import io.reactivex.schedulers.Schedulers;

public final class MerchantAccountLoader extends Lambda implements Function0 {

    public final MerchantAccount merchantAccount;
    public final MerchantAccountSettingsViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke()
    {
        return this.viewModel.merchantAccountService.activateAccount(this.merchantAccount).onErrorComplete().subscribeOn(Schedulers.io()).subscribe();
    }

    public MerchantAccountLoader(MerchantAccountSettingsViewModel merchantAccountSettingsViewModel, MerchantAccount merchantAccount) {
        super(0);
        this.viewModel = merchantAccountSettingsViewModel;
        this.merchantAccount = merchantAccount;
    }
}
