/*
 * Composable button content that shows the "OK" string resource upper-cased, at full width, with a
 * fixed text alignment. It takes a scope, a Composer and change flags, and returns Unit.
 */
package app.ui.dialog;

import androidx.compose.foundation.layout.SizeKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.compose.Material3Text;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class DismissButton extends Lambda implements Function3 {

    public static final DismissButton instance = new DismissButton();

    public DismissButton() {
        super(3);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // When the flags show no relevant change and the composer allows skipping, the body is
        // skipped and the earlier output is kept.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Locale.ROOT keeps upper-casing independent of the device language. For example,
            // Turkish would otherwise change how "i" is upper-cased.
            String upperCase = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_ok, composer, 0).toUpperCase(Locale.ROOT);
            // The trailing integers are the change and default bitmasks that this Text overload
            // expects. Adding or removing an argument means updating them together.
            Material3Text.Text(upperCase, SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 0L, 0L,
                    null, null, null, 0L,
                    null, app.compose.TextAlignFactory.TextAlign(3), 0L, 0,
                    false, 0, 0, null,
                    null, composer, 48, 0, 130556);
        }
        return Unit.INSTANCE;
    }
}
