/*
 * Re-runs MerchantAccountSettingsFragment.AccountNameRow for the held fragment and account when
 * Compose restarts this row, so the plain row redraws with the arguments it was first given.
 */
package merchantaccount;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

public final class MerchantAccountRowContent extends Lambda implements Function2 {

    public final MerchantAccountSettingsFragment fragment;
    public final MerchantAccount merchantAccount;
    public final int changed;

    public MerchantAccountRowContent(MerchantAccountSettingsFragment merchantAccountSettingsFragment, MerchantAccount merchantAccount, int changedFlags) {
        super(2);
        this.fragment = merchantAccountSettingsFragment;
        this.merchantAccount = merchantAccount;
        this.changed = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Bit 1 is ORed into the stored flags before updateChangedFlags. The caller's int argument
        // is ignored, so every re-run uses the flags captured at construction.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MerchantAccountSettingsFragment.AccountNameRow(this.fragment, this.merchantAccount, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
