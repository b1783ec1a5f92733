/*
 * Draws the content of a cancel TextButton: the cancel label upper-cased with Locale.ROOT, filling
 * the row's width in palette slot 04 and aligned through TextAlignFactory. It captures nothing, so
 * one shared INSTANCE serves every call, and InvoiceDetailsLambdas wraps it as
 * cancelButtonContent.
 */
package app.invoice.detail;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;

import app.theme.ColorPalette;

import com.valvonix.swipesimple.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import app.compose.Material3Text;

public final class CancelButtonLambda extends Lambda implements Function3 {

    public static final CancelButtonLambda INSTANCE = new CancelButtonLambda();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The receiver is the TextButton row scope; a null receiver fails here before anything is
        // drawn.
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // Drawing is skipped and the previous output kept only when the flags report unchanged
        // inputs and the composer is in skipping mode.
        if ((changed & 0x51) != 16 || !composer.getSkipping()) {
            // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
            String upperCase = StringResources_androidKt.stringResource(R.string.lbl_cancel, composer, 0).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            long paletteSlot04 = ColorPalette.paletteSlot04;
            Material3Text.Text(upperCase, SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), paletteSlot04, 0L, null, null, null, 0L, null, app.compose.TextAlignFactory.TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public CancelButtonLambda() {
        super(3);
    }
}
