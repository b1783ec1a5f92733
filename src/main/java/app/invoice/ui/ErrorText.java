/*
 * Draws the localized error label as plain text with default styling, taking only a composer and
 * flags.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ErrorText extends Lambda implements Function2 {
    /**
     * The lambda captures nothing, so a single instance is shared.
     */
    public static final ErrorText INSTANCE = new ErrorText();

    public ErrorText() {
        super(2);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        // Flags masked with 0xb equal to 2, together with a skipping composer, reuse the earlier
        // output; flags 0 give 0 and always draw.
        if ((changedFlags & 0xb) != 0x2 || !currentComposer.getSkipping()) {
            Material3Text.Text(
                    StringResources_androidKt.stringResource(R.string.lbl_error, currentComposer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, currentComposer, 0, 0, 131070
            );
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
