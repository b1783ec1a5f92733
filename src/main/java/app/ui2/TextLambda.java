/*
 * Composable slot that draws the dialog's rationale at 14 sp with Material3Text.Text, passing on
 * the rationale's change bits from AppAlertDialog.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.compose.Material3Text;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.TextUnitKt;

public final class TextLambda extends Lambda implements Function2 {
    public final String rationale;
    public final int changed;

    public TextLambda(String rationale, int changed) {
        super(2);
        this.rationale = rationale;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long fontSize = TextUnitKt.getSp(14);
            // (changed >> 12) & 0xe moves the rationale slot (0xe000) onto Text's first slot. A
            // changed rationale, 16384, becomes 4; an unchanged one, 8192, becomes 2.
            Material3Text.Text(this.rationale, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, ((this.changed >> 12) & 0xe) | 0xc00, 0, 131062);
        }
        return Unit.INSTANCE;
    }
}
