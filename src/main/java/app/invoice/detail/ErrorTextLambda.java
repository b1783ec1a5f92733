/*
 * Slot content that draws the generic error label from string resources with default styling. It
 * captures nothing, so a single INSTANCE is shared, and InvoiceDetailsLambdas wraps it as
 * errorTextContent.
 */
package app.invoice.detail;

import androidx.compose.runtime.Composer;

import com.valvonix.swipesimple.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.Material3Text;

public final class ErrorTextLambda extends Lambda implements Function2 {

    public static final ErrorTextLambda INSTANCE = new ErrorTextLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // This two-argument slot tests its flags with mask 0xb rather than 0x51. It skips only
        // when they report no change and the composer may skip.
        if ((((Number) changedArg).intValue() & 0xb) != 2 || !composer.getSkipping()) {
            Material3Text.Text(StringResources_androidKt.stringResource(R.string.lbl_error, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ErrorTextLambda() {
        super(2);
    }
}
