/*
 * Draws the OK label of a TextButton: the OK string upper-cased with Locale.ROOT, in the colour
 * from the primary_button_white_with_blue_active_text resource, filling the row width and aligned
 * through TextAlignFactory. It matches CancelButtonLambda except for the label and where the
 * colour comes from, and InvoiceDetailsLambdas wraps its single INSTANCE as okButtonContent.
 */
package app.invoice.detail;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;

import com.valvonix.swipesimple.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import app.compose.Material3Text;

public final class OkButtonLambda extends Lambda implements Function3 {

    public static final OkButtonLambda INSTANCE = new OkButtonLambda();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // Drawing is skipped only when the flags say nothing changed and the composer allows
        // skipping.
        if ((changed & 0x51) != 16 || !composer.getSkipping()) {
            String upperCase = StringResources_androidKt.stringResource(R.string.lbl_ok, composer, 0).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // The colour is looked up from resources during composition rather than taken from
            // ColorPalette as the cancel label's colour is.
            long colorResource = ColorResources_androidKt.colorResource(R.color.primary_button_white_with_blue_active_text, composer, 0);
            Material3Text.Text(upperCase, SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), colorResource, 0L, null, null, null, 0L, null, app.compose.TextAlignFactory.TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public OkButtonLambda() {
        super(3);
    }
}
