/*
 * Draws a filled clear icon labelled "Delete Text" and tinted with paletteSlot13, as a stateless
 * composable body whose single INSTANCE CustomerSearchLambdas wraps.
 */
package app.customersearch;

import app.compose.Material3Icon;
import app.theme.ColorPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.runtime.Composer;

public final class DeleteTextContent extends Lambda implements Function2 {
    public static final DeleteTextContent INSTANCE = new DeleteTextContent();

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composerImpl = (Composer) composer;
        // Skips when flags & 11 equal 2, e.g. 2 or 6, and the composer is skipping; otherwise the
        // icon is drawn.
        if ((((Number) num).intValue() & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            long j = ColorPalette.paletteSlot13;
            Material3Icon.Icon(ClearKt.getClear(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Delete Text", null, j, composerImpl, 48, 4);
        }
        return Unit.INSTANCE;
    }

    public DeleteTextContent() {
        super(2);
    }
}
