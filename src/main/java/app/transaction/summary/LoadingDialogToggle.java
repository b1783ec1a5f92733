/*
 * Shows the captured AlertDialog when the emitted flag is true and hides it when the flag is
 * false.
 */
package app.transaction.summary;

import android.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingDialogToggle extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AlertDialog dialog;

    public LoadingDialogToggle(AlertDialog alertDialog) {
        super(1);
        this.dialog = alertDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        // Unboxing throws on a null Boolean.
        boolean zBooleanValue = bool.booleanValue();
        AlertDialog alertDialog = this.dialog;
        if (zBooleanValue) {
            alertDialog.show();
        } else {
            // hide() keeps the dialog so a later true can show the same instance again, unlike
            // dismiss().
            alertDialog.hide();
        }
        return Unit.INSTANCE;
    }
}
