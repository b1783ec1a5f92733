/*
 * Composable lambda that draws lbl as a Material3 text and skips the work when the composer
 * reports nothing changed.
 */
package app.invoice.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.compose.Material3Text;

public final class InvoiceActionContent extends Lambda implements Function2 {
    public final String lbl;
    public final int changed;

    public InvoiceActionContent(String str, int changed) {
        super(2);
        this.lbl = str;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the changed flags mark the inputs unchanged and the composer is skipping, the
        // previous output is kept and nothing is drawn again.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // Only the label is set; the other arguments are null, zero or false. changed & 14 is
        // passed on as the text's change flags.
        Material3Text.Text(this.lbl, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, this.changed & 14, 0, 131070);
        return Unit.INSTANCE;
    }
}
