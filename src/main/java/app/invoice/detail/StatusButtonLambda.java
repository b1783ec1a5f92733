/*
 * Draws the confirm label of a TextButton according to the invoice status it was built with.
 * VOIDED and MARKED_PAID each get their own confirm string and palette colour, filling the row
 * width and aligned through TextAlignFactory. Any other status draws nothing. It is the label
 * counterpart of StatusChangeAction, which acts on the same two statuses.
 */
package app.invoice.detail;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.theme.ColorPalette;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import app.compose.Material3Text;

public final class StatusButtonLambda extends Lambda implements Function3 {

    public final InvoiceStatus status;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // Skips only when the flags report no change and the composer may skip; otherwise exactly
        // one status branch runs.
        if ((changed & 0x51) != 16 || !composer.getSkipping()) {
            String stringResource;
            long paletteSlot;
            Modifier modifier;
            TextAlign textAlign;
            // Each branch opens a replaceable group with its own key, so a change of status
            // between passes replaces the old label's slots instead of reusing them.
            switch (this.status) {
                case VOIDED:
                    composer.startReplaceableGroup(-1505119090);
                    stringResource = StringResources_androidKt.stringResource(R.string.lbl_confirm_void_button, composer, 0);
                    // Voiding uses palette slot 10.
                    paletteSlot = ColorPalette.paletteSlot10;
                    modifier = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                    textAlign = app.compose.TextAlignFactory.TextAlign(3);
                    break;
                case MARKED_PAID:
                    composer.startReplaceableGroup(-1505118700);
                    stringResource = StringResources_androidKt.stringResource(R.string.lbl_confirm_mark_as_paid_button, composer, 0);
                    // Marking as paid uses palette slot 01.
                    paletteSlot = ColorPalette.paletteSlot01;
                    modifier = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                    textAlign = app.compose.TextAlignFactory.TextAlign(3);
                    break;
                default:
                    // Other statuses open and close an empty group, so the composer still sees a
                    // balanced group, and return before any text is drawn.
                    composer.startReplaceableGroup(-1505118319);
                    composer.endReplaceableGroup();
                    return Unit.INSTANCE;
            }
            Material3Text.Text(stringResource, modifier, paletteSlot, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552);
            // Closes the group opened by whichever of the two drawing branches ran.
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public StatusButtonLambda(InvoiceStatus status) {
        super(3);
        this.status = status;
    }
}
