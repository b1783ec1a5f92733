/*
 * Draws a text button's label as the uppercase form of $title in the
 * primary_button_white_with_blue_active_text color resource.
 */
package app.ui2;

import kotlin.Unit;
import java.util.Locale;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class UppercaseButtonText extends Lambda implements Function3 {
    public final String $title;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope rowScope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // The draw is skipped only when the flags masked with 0x51 are exactly 0x10 and the
        // composer allows skipping.
        if ((changed & 0x51) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            String upperCase;
            // Locale.ROOT makes the result independent of the device locale. For example, "i"
            // always becomes "I", even under a Turkish locale.
            Intrinsics.checkNotNullExpressionValue(upperCase = this.$title.toUpperCase(Locale.ROOT), "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // The color resource is resolved on every pass that draws.
            Material3Text.Text(upperCase, null,
                    ColorResources_androidKt.colorResource(com.valvonix.swipesimple.R.color.primary_button_white_with_blue_active_text, composer, 0),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        }
        return Unit.INSTANCE;
    }

    public UppercaseButtonText(String title) {
        super(3);
        this.$title = title;
    }
}
