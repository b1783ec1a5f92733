/*
 * TextButton row label that shows the localized send text upper-cased and leaves every other Text
 * argument at null or zero.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Send label for a TextButton row, drawn with no style argument, unlike SendInvoiceLabel.
 */
public final class SendTextButton extends Lambda implements Function3 {
    /**
     * Shared single instance, since the lambda holds no state.
     */
    public static final SendTextButton INSTANCE = new SendTextButton();

    public SendTextButton() {
        super(3);
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        RowScope TextButton = (RowScope) rowScope;
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Draws unless the flags masked with 0x51 equal 16 and the composer may skip; flags 16 may
        // reuse the earlier label, while flags 0 always draw.
        if ((changedFlags & 0x51) != 16 || !currentComposer.getSkipping()) {
            // Locale.ROOT makes upper-casing the same on every device locale, so an i always
            // becomes a plain capital I.
            String sendText = StringResources_androidKt.stringResource(R.string.lbl_send, currentComposer, 0).toUpperCase(Locale.ROOT);
            // Checks the upper-cased result for null before it reaches Text.
            Intrinsics.checkNotNullExpressionValue(sendText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            Material3Text.Text(sendText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 131070);
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
