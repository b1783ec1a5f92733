package app.offlinemode;

import androidx.compose.foundation.layout.FillElement;

import kotlin.jvm.functions.Function3;

import z.PaddingValues;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import s0.Composer;

import kotlin.Unit;

/**
 * Body of the offline settings scaffold: a full-size list built with the value 16 twice and the
 * scaffold's padding.
 */
public final class OfflineSettingsScreenComposable extends Lambda implements Function3 {
    public final OfflineModeInfoFragment viewModel;

    public OfflineSettingsScreenComposable(OfflineModeInfoFragment offlineModeInfoFragment) {
        super(3);
        this.viewModel = offlineModeInfoFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // When none of the bits in mask 14 are set, they are derived: 4 if
        // composer.I(paddingValues) is true, else 2.
        if ((intValue & 14) == 0) {
            intValue |= composer.I(paddingValues) ? 4 : 2;
        }
        // Mask 91 keeps bit 2 but not bit 4. A result of 4 therefore never matches 18, so the list
        // is always emitted.
        if ((intValue & 91) == 18 && composer.t()) {
            composer.y();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.f_2.c;
            float spacing = 16;
            a0.a_2.a(androidx.compose.foundation.layout.e.d(androidx.compose.foundation.layout.e.e(fillElement, spacing), paddingValues), null,
                    null, false, z.d_2.g(spacing), null, null, false, new OfflineSettingsListContent(this.viewModel), composer, 24576, 238);
        }
        return Unit.INSTANCE;
    }
}
