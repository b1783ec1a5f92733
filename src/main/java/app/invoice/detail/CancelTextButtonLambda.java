/*
 * Draws a cancel label for a TextButton: the cancel string upper-cased with Locale.ROOT, in a
 * fixed colour literal, with no modifier or alignment. CancelButtonLambdas wraps its single
 * INSTANCE as cancelButtonContent.
 */
package app.invoice.detail;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.valvonix.swipesimple.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.Material3Text;

public final class CancelTextButtonLambda extends Lambda implements Function3 {

    public static final CancelTextButtonLambda INSTANCE = new CancelTextButtonLambda();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // It jumps to the group end only when the flags report unchanged inputs and the composer
        // may skip, leaving the earlier text in place.
        if ((changed & 0x51) != 16 || !composer.getSkipping()) {
            String upperCase = StringResources_androidKt.stringResource(R.string.lbl_cancel, composer, 0).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // Unlike CancelButtonLambda, this version neither fills the width nor uses a palette
            // slot, so the label keeps its natural width.
            Material3Text.Text(upperCase, null, ColorKt.Color(0xFF888888L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public CancelTextButtonLambda() {
        super(3);
    }
}
