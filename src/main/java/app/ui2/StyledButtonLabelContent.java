/*
 * Row-scoped button label that draws the captured text in upper case, at 16 sp, in a color given
 * by the caller. DismissButtonLambda uses it for the dismiss button.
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
import androidx.compose.ui.unit.TextUnitKt;

public final class StyledButtonLabelContent extends Lambda implements Function3 {
    public final long color;
    /**
     * AppAlertDialog's dirty mask, kept so the color's change bits can be passed on to Text.
     */
    public final int changedFlags;
    public final String text;

    public StyledButtonLabelContent(String text, int changedFlags, long color) {
        super(3);
        this.text = text;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope scope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        if ((intValue & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long fontSize = TextUnitKt.getSp(16);
            String upperCase = this.text.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // Shifting right by 15 moves AppAlertDialog's color slot (0x1c00000) onto Text's color
            // slot (0x380). For example, a changed color, 0x800000, becomes 0x100.
            Material3Text.Text(upperCase, null, this.color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, ((this.changedFlags >> 15) & 0x380) | 0xc00, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
