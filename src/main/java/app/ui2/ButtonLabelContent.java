/*
 * Row-scoped label for the confirm button. It draws the captured label in upper case, at 16 sp, in
 * the primary button text color resource.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import java.util.Locale;

import app.compose.Material3Text;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ButtonLabelContent extends Lambda implements Function3 {
    public final String label;

    public ButtonLabelContent(String label) {
        super(3);
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope scope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // When the flags show no change and the composer is skipping, the earlier label stays; the
        // label string itself is fixed for each instance.
        if ((intValue & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long color = ColorResources_androidKt.colorResource(com.valvonix.swipesimple.R.color.primary_button_white_with_blue_active_text, composer, 0);
            long fontSize = TextUnitKt.getSp(16);
            // Locale.ROOT keeps upper-casing independent of the device language, so "title"
            // becomes "TITLE" even under a Turkish locale, where the dotted capital İ would
            // otherwise appear.
            String upperCase = this.label.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            Material3Text.Text(upperCase, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
