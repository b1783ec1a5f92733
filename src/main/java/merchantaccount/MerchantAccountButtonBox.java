/*
 * Lays out the merchant account settings body as a scrolling lazy list inside a content slot that
 * supplies PaddingValues. The list fills the screen and takes a fixed padding of 16 plus the
 * incoming padding. MerchantAccountLazyList declares its rows for the held fragment.
 */
package merchantaccount;

import kotlin.Unit;

import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsFragment;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;

public final class MerchantAccountButtonBox extends Lambda implements Function3 {

    public final MerchantAccountSettingsFragment fragment;

    public MerchantAccountButtonBox(MerchantAccountSettingsFragment merchantAccountSettingsFragment) {
        super(3);
        this.fragment = merchantAccountSettingsFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p0, Object p1, Object p2) {
        PaddingValues p02 = (PaddingValues) p0;
        Composer p03 = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(p02, "it");
        // Skip when nothing changed and the composer allows skipping
        if ((((intValue & 14) == 0 ? intValue | (p03.changed(p02) ? 4 : 2) : intValue) & 91) == 18 && p03.getSkipping()) {
            p03.skipToGroupEnd();
        } else {
            // Order of modifiers: fillMaxSize first, then the fixed 16 padding, then the incoming
            // padding values inside that.
            app.compose.FoundationLazyColumn.LazyColumn(PaddingKt.padding(app.compose.PaddingModifiers.padding(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f),
                    16), p02), null, null, false, null, null, null, false, new MerchantAccountLazyList(this.fragment), p03, 0, 254);
        }
        return Unit.INSTANCE;
    }
}
