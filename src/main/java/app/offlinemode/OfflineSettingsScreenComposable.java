/*
 * Builds the body of the offline settings screen from the padding it is given. It is a full-size
 * lazy column inset by 16 on every side and then by the given padding, with 16 between items and
 * content from OfflineSettingsListContent.
 */
package app.offlinemode;


import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;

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
        // composer.changed(paddingValues) is true, else 2.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Unchanged padding with incoming 16 gives 16 | 2 = 18, which matches and can skip.
        // Changed padding gives 16 | 4 = 20, and 20 & 91 = 16 differs from 18, so the column is
        // rebuilt.
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier fillElement = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The same 16 serves as the outer inset and as the gap between items.
            float spacing = 16;
            app.compose.FoundationLazyColumn.LazyColumn(PaddingKt.padding(app.compose.PaddingModifiers.padding(fillElement, spacing), paddingValues), null,
                    null, false, app.compose.SpacedByArrangements.spacedBy(spacing), null, null, false, new OfflineSettingsListContent(this.viewModel), composer, 24576, 238);
        }
        return Unit.INSTANCE;
    }
}
