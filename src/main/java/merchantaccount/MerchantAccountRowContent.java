package merchantaccount;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

/**
 * Restart lambda for AccountNameRow. It calls the row again with the same fragment and account.
 */
public final class MerchantAccountRowContent extends Lambda implements Function2 {

    public final MerchantAccountSettingsFragment fragment;
    public final MerchantAccount merchantAccount;
    public final int changed;

    public MerchantAccountRowContent(MerchantAccountSettingsFragment merchantAccountSettingsFragment, MerchantAccount merchantAccount, int i) {
        super(2);
        this.fragment = merchantAccountSettingsFragment;
        this.merchantAccount = merchantAccount;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Number) p1).intValue();
        // The lowest bit is always set on the saved flags before they are passed on. The incoming
        // int argument is read but unused.
        int j0 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MerchantAccountSettingsFragment.AccountNameRow(this.fragment, this.merchantAccount, p02, j0);
        return Unit.INSTANCE;
    }
}
