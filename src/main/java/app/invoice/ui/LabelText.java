/*
 * Composable body that draws the held string with Material3Text.Text, leaving the other arguments
 * null or zero.
 */
package app.invoice.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;

public final class LabelText extends Lambda implements Function2 {
    public final String text;

    public LabelText(String text) {
        super(2);
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        // Skips drawing when the flag word masked with 11 is 2 and the composer is skipping. For
        // example, 2 and 6 both mask to 2, while 3 masks to 3 and always draws.
        if ((((Number) num).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Material3Text.Text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
