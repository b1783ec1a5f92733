/*
 * Draws the title across the full width at 22 sp, aligned by a TextAlign from TextAlignFactory and
 * passing no explicit color.
 */
package app.ui2;

import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

public final class TitleText extends Lambda implements Function2 {
    public final String $title;
    public final int $$dirty;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skips when the flags masked with 0xB equal 2 and the composer may skip.
        if ((((Number) p2).intValue() & 0xB) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            long fontSize = TextUnitKt.getSp(22);
            androidx.compose.ui.Modifier fillMaxWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            // $$dirty & 0xE is the title's slot from ConfirmationDialog's allDirty. Example: a
            // changed title gives 4, and with 0xC30 added Text receives 0xC34.
            Material3Text.Text(this.$title, fillMaxWidth, 0L, fontSize, null, null, null, 0L, null, app.compose.TextAlignFactory.TextAlign(3), 0L, 0, false,
                    0, 0, null, null, composer, this.$$dirty & 0xE | 0xC30, 0, 130548);
        }
        return Unit.INSTANCE;
    }

    public TitleText(String title, int dirty) {
        super(2);
        this.$title = title;
        this.$$dirty = dirty;
    }
}
