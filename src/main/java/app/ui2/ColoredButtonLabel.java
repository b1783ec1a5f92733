/*
 * Builds the label shown inside a button's RowScope. Unless the composer may skip, it draws $label
 * at 16 sp in a color made from a fixed literal, and it derives the flags for Material3Text.Text
 * from the caller's dirty value.
 */
package app.ui2;

import kotlin.Unit;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Draws a 16-size button label in the fixed color Color.Gray.
 */
public final class ColoredButtonLabel extends Lambda implements Function3 {
    public final String $label;
    /**
     * These are the caller's changed flags, and bits 7 to 9 hold the label's slot, which invoke
     * moves down to bits 1 to 3. Example: 0x100 shifted right by 6 is 0x4, masking with 0xE keeps
     * 0x4, and adding 0xD80 means Text receives 0xD84.
     */
    public final int $$dirty;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope rowScope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // The draw is skipped only when the masked value is exactly 0x10 and the composer allows
        // skipping. Example: changed 0x10 skips, but 0x11 or 0x50 mask to something else, so the
        // label is drawn.
        if ((changed & 0x51) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            long color = ColorKt.Color(0xFF888888L);
            long fontSize = TextUnitKt.getSp(16);
            Material3Text.Text(this.$label, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, this.$$dirty >> 6 & 0xE | 0xD80, 0, 131058);
        }
        return Unit.INSTANCE;
    }

    public ColoredButtonLabel(String label, int dirty) {
        super(3);
        this.$label = label;
        this.$$dirty = dirty;
    }
}
