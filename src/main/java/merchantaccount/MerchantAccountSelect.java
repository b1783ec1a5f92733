/*
 * Click action for an account row that asks the fragment's view model to activate the held
 * merchant account. It wraps the account in a MerchantAccountLoader and passes that to
 * addDisposable, which handles the resulting subscription.
 */
package merchantaccount;

import kotlin.Unit;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsFragment;
import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MerchantAccountSelect extends Lambda implements Function0 {

    public final MerchantAccountSettingsFragment fragment;
    public final MerchantAccount merchantAccount;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MerchantAccountSettingsViewModel viewModel = this.fragment.viewModel;
        MerchantAccount merchantAccount = this.merchantAccount;
        // Throws UninitializedPropertyAccessException if the fragment's viewModel is not yet set.
        // The account null check comes after, so a missing view model is reported first.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        viewModel.addDisposable(new MerchantAccountLoader(viewModel, merchantAccount));
        return Unit.INSTANCE;
    }

    public MerchantAccountSelect(MerchantAccountSettingsFragment merchantAccountSettingsFragment, MerchantAccount merchantAccount) {
        super(0);
        this.fragment = merchantAccountSettingsFragment;
        this.merchantAccount = merchantAccount;
    }
}
