/*
 * Draws the label of the remove-item button: inside the button's RowScope it shows the
 * lbl_remove_item_sheet_button string, or skips when the composer allows it.
 */
package app.invoice.ui;

import app.compose.Material3Text;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class RemoveItemButtonContent extends Lambda implements Function3 {

    /**
     * One shared instance; it holds no state, so every use composes the same label.
     */
    public static final RemoveItemButtonContent INSTANCE = new RemoveItemButtonContent();

    public RemoveItemButtonContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object scope, Object composerValue, Object changedValue) {
        // The receiver is the RowScope of the enclosing button.
        RowScope button = (RowScope) scope;
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        Intrinsics.checkNotNullParameter(button, "$this$Button");
        // Same skip rule as the other item bodies: masked bits reading 16 plus composer.getSkipping() skip
        // the label.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the text string is supplied; every other Text argument is passed as zero, null
            // or false.
            Material3Text.Text(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_remove_item_sheet_button, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
