/*
 * Renders the upper-cased cancel label inside a TextButton row. It is stateless content that
 * InvoiceComposables3 holds in its cancelButton wrapper, and on each call it either draws the text
 * or lets the composer keep the earlier output.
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
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Cancel label for a TextButton row, with its color from Color.Gray.
 */
public final class CancelButton extends Lambda implements Function3 {
    /**
     * One shared instance is enough because the lambda captures nothing.
     */
    public static final CancelButton INSTANCE = new CancelButton();

    public CancelButton() {
        super(3);
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        RowScope TextButton = (RowScope) rowScope;
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Draws unless the flags masked with 0x51 equal 16 and the composer allows skipping; flags
        // 16 give 16 and may skip, while flags 0 give 0 and always draw.
        if ((changedFlags & 0x51) != 16 || !currentComposer.getSkipping()) {
            // Locale.ROOT makes upper-casing the same on every device locale, so an i always
            // becomes a plain capital I.
            String cancel = StringResources_androidKt.stringResource(R.string.lbl_cancel, currentComposer, 0).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(cancel, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // The color is a fixed literal packed by ColorKt.Color, so theme colors do not change
            // it.
            Material3Text.Text(cancel, null, ColorKt.Color(0xFF888888L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 384, 0, 131066);
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
