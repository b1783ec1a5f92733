/*
 * Draws the descriptive paragraph of a lazy list item. It is invoked with the item scope, a
 * Composer and an int of change flags, and it either skips or shows one localized string as text
 * with a color resource and padding. The single static instance is the object that callers reuse.
 */
package app.adjustment;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import app.compose.Material3Text;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class AdjustmentDescriptionContent extends Lambda implements Function3 {
    /**
     * Stateless, so one instance can serve every list that composes this item.
     */
    public static final AdjustmentDescriptionContent instance = new AdjustmentDescriptionContent();

    public AdjustmentDescriptionContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument arrives boxed, so it is read through Number. For example, flags 16
        // give 16 & 81 = 16 and can skip, while flags 17 give 17 and always draw.
        int intValue = ((Number) obj3).intValue();
        // A null receiver scope fails this check before the composer is touched.
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Same rule as the header: with (flags & 81) == 16 and composer.getSkipping() true, only
        // composer.skipToGroupEnd() runs.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The color and the string are both resolved through the composer on each non-skipped
            // pass, so they follow the resources current at that composition.
            long color = ColorResources_androidKt.colorResource(com.valvonix.swipesimple.R.color.black_54_opacity, composer, 0);
            Modifier modifier = app.compose.PaddingModifiers.padding(Modifier.Companion, 0.0F, 16, 1);
            // Besides the string, modifier and color, only the two sp sizes, 14 and 20, are set.
            // The other optional arguments are null, 0 or false, and the trailing ints 3120, 6 and
            // 130032 are passed through unchanged.
            Material3Text.Text(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_automatic_adjustment_settings_desc, composer, 0),
                    modifier, color, TextUnitKt.getSp(14), null, null, null, 0L, null, null, TextUnitKt.getSp(20), 0, false, 0, 0, null,
                    null, composer, 3120, 6, 130032);
        }
        return Unit.INSTANCE;
    }
}
