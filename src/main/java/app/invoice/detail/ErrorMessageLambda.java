/*
 * Draws a caller-supplied text with default styling, for use as a slot inside another composable.
 */
package app.invoice.detail;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;

public final class ErrorMessageLambda extends Lambda implements Function2 {

    public final String text;
    /**
     * Flags of the enclosing call, used to derive the text's own change bits.
     */
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 0xb) != 2 || !composer.getSkipping()) {
            // Shifts the enclosing flags right by six and keeps bits 1 to 3 as the text's flags;
            // for example 0x180 gives 6 and 0x40 gives 0.
            Material3Text.Text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, changed >> 6 & 0xe, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ErrorMessageLambda(String text, int changed) {
        super(2);
        this.text = text;
        this.changed = changed;
    }
}
