/*
 * Emits the localized maximum offline value string as a single Material3 text for use in a field
 * slot. It captures nothing, so the one INSTANCE is reused by
 * OfflineSettingsComposables.maxOfflineValueSlot.
 */
package app.offlinemode;

import com.valvonix.swipesimple.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.compose.Material3Text;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.ui.res.StringResources_androidKt;

public final class MaxOfflineValueComposable extends Lambda implements Function2 {
    public static final MaxOfflineValueComposable INSTANCE = new MaxOfflineValueComposable();

    public MaxOfflineValueComposable() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the bits masked by 11 equal 2 and composer.getSkipping() holds, only composer.skipToGroupEnd() runs and no
        // text is emitted.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The text is emitted whenever the skip test fails. For example, flags 3 give 3 & 11 =
            // 3, while flags 2 give 2 and skip only if the composer is skipping.
            Material3Text.Text(StringResources_androidKt.stringResource(R.string.maximum_offline_value, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
