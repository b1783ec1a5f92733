/*
 * Action handed to the top bar. Running it calls handleOnBackPressed on the fragment's
 * back-pressed callback, so the bar's button behaves like the back key and does whatever that
 * callback does.
 */
package merchantaccount;

import kotlin.Unit;

import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MerchantAccountRefresh extends Lambda implements Function0 {

    public final MerchantAccountSettingsFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.backPressedCallback.handleOnBackPressed();
        return Unit.INSTANCE;
    }

    public MerchantAccountRefresh(MerchantAccountSettingsFragment merchantAccountSettingsFragment) {
        super(0);
        this.fragment = merchantAccountSettingsFragment;
    }
}
