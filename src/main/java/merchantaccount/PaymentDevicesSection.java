/*
 * Draws the top bar of the merchant account settings screen, titled with the payment devices
 * string and wired to MerchantAccountRefresh as its action. Compose may skip the call when nothing
 * has changed.
 */
package merchantaccount;

import kotlin.Unit;

import app.ui2.TopBarScaffoldKt;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.StringResources_androidKt;

public final class PaymentDevicesSection extends Lambda implements Function2 {

    public final MerchantAccountSettingsFragment fragment;
    public PaymentDevicesSection(MerchantAccountSettingsFragment merchantAccountSettingsFragment) {
        super(2);
        this.fragment = merchantAccountSettingsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        String title;
        Composer p02 = (Composer) p0;
        // Only the bits under mask 11 matter here. Example: flags 2 leave 2, and the bar is
        // skipped when skipping is allowed. Flags 0 or 4 leave a different value, and the bar is
        // drawn.
        int intValue = ((Number) p1).intValue() & 11;
        // Skip when nothing changed and the composer allows skipping
        if (intValue == 2 && p02.getSkipping()) {
            p02.skipToGroupEnd();
        } else {
            title = StringResources_androidKt.stringResource(R.string.lbl_payment_devices, p02, 0);
            TopBarScaffoldKt.topBarScaffold(title, new MerchantAccountRefresh(this.fragment), null, null, null, p02, 0, 28);
        }
        return Unit.INSTANCE;
    }
}
