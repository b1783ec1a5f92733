package app.transaction.summary;

import android.app.AlertDialog;

/**
 * Bridges a boolean signal to a dialog. Hiding rather than dismissing keeps the same dialog so
 * later true values can show it again.
 */
public final class LoadingDialogToggle extends ml.Lambda implements ll.Function1<Boolean, al.Unit> {
    public final AlertDialog dialog;

    public LoadingDialogToggle(AlertDialog alertDialog) {
        super(1);
        this.dialog = alertDialog;
    }

    @Override // ll.Function1
    public final al.Unit invoke(Boolean bool) {
        boolean zBooleanValue = bool.booleanValue();
        AlertDialog alertDialog = this.dialog;
        if (zBooleanValue) {
            alertDialog.show();
        } else {
            alertDialog.hide();
        }
        return al.Unit.a;
    }
}
