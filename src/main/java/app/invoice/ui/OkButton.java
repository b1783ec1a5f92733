/*
 * TextButton row label that shows the localized OK text upper-cased. The text spans the row's full
 * width, is aligned by the TextAlign value 3, and takes its color from a color resource. It
 * redraws only when its flags or the composer require it.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class OkButton extends Lambda implements Function3 {
    public static final OkButton INSTANCE = new OkButton();

    public OkButton() {
        super(3);
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        RowScope TextButton = (RowScope) rowScope;
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Flags masked with 0x51 equal to 16, while the composer may skip, keep the earlier label;
        // flags 0 always draw.
        if ((changedFlags & 0x51) != 16 || !currentComposer.getSkipping()) {
            // Locale.ROOT makes upper-casing the same on every device locale.
            String ok = StringResources_androidKt.stringResource(R.string.lbl_ok, currentComposer, 0).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(ok, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // The color is read from resources during composition, so it follows the current
            // configuration.
            long textColor = ColorResources_androidKt.colorResource(R.color.primary_button_white_with_blue_active_text, currentComposer, 0);
            // fillMaxWidth with 1.0f gives the text the whole row width, so the alignment works
            // across the full button rather than within the text's own width.
            Material3Text.Text(ok, SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), textColor, 0L, null, null, null, 0L, null, app.compose.TextAlignFactory.TextAlign(3), 0L, 0, false, 0, 0, null, null, currentComposer, 48, 0, 130552);
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
