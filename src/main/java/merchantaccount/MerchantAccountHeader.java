/*
 * Re-runs MerchantAccountSettingsFragment.SettingsContent for the held fragment when Compose
 * restarts this piece of UI, passing the composer and the stored change flags.
 */
package merchantaccount;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

public final class MerchantAccountHeader extends Lambda implements Function2 {

    public final MerchantAccountSettingsFragment fragment;
    public final int changed2;

    public MerchantAccountHeader(MerchantAccountSettingsFragment merchantAccountSettingsFragment, int changed) {
        super(2);
        this.fragment = merchantAccountSettingsFragment;
        this.changed2 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The stored flags are ORed with 1 before updateChangedFlags, so every re-run carries that
        // bit. The incoming int argument is read and then ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed2 | 1);
        MerchantAccountSettingsFragment.SettingsContent(this.fragment, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
