package merchantaccount;

import kotlin.Unit;

import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsFragment;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s0.Composer;

import z.k1_2;

/**
 * Scaffold body for the settings screen. It holds a lazy column of the account list, with a
 * modifier built from p02 and the constant 16.
 */
public final class MerchantAccountButtonBox extends Lambda implements Function3 {

    public final MerchantAccountSettingsFragment fragment;

    public MerchantAccountButtonBox(MerchantAccountSettingsFragment merchantAccountSettingsFragment) {
        super(3);
        this.fragment = merchantAccountSettingsFragment;
    }

    @Override // ll.Function3
    public final Object invoke(Object p0, Object p1, Object p2) {
        k1_2 p02 = (k1_2) p0;
        Composer p03 = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(p02, "it");
        // Skip when nothing changed and the composer allows skipping
        if ((((intValue & 14) == 0 ? intValue | (p03.I(p02) ? 4 : 2) : intValue) & 91) == 18 && p03.t()) {
            p03.y();
        } else {
            a0.a_2.a(androidx.compose.foundation.layout.e.d(androidx.compose.foundation.layout.e.e(androidx.compose.foundation.layout.f_2.c,
                    16), p02), null, null, false, null, null, null, false, new MerchantAccountLazyList(this.fragment), p03, 0, 254);
        }
        return Unit.INSTANCE;
    }
}
