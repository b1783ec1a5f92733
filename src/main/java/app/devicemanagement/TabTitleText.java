/*
 * Renders one tab label as the title in upper case at 14 sp, using one color when selected and a
 * resource color otherwise.
 */
package app.devicemanagement;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.ColorKt;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.compose.Material3Text;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.runtime.Composer;

public final class TabTitleText extends Lambda implements Function2 {
    public final String $title;
    public final boolean $selected;

    public TabTitleText(String str, boolean z) {
        super(2);
        this.$title = str;
        this.$selected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String str = this.$title;
            // A null title fails this check before any text is drawn.
            Intrinsics.checkNotNullExpressionValue(str, "title");
            // Locale.ROOT keeps the case mapping the same on every device. Under a Turkish locale,
            // for example, "device" would become "DEVİCE" with a dotted capital I.
            String upperCase = str.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            long fontSize = TextUnitKt.getSp(14);
            // The group wraps the color choice because colorResource is only called when the tab
            // is not selected. The group keeps the composition's slot layout the same for both
            // states.
            composer.startReplaceableGroup(417898902);
            long color = this.$selected ? ColorKt.Color(-1) : ColorResources_androidKt.colorResource(com.valvonix.swipesimple.R.color.tab_layout_white_deselected, composer, 0);
            composer.endReplaceableGroup();
            Material3Text.Text(upperCase, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
