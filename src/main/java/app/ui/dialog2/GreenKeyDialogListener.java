/*
 * Lets a dialog react to the key that KeyCode maps to GREEN: releasing it is consumed and, when
 * the dialog is an AlertDialog, presses its positive button. Every other key and action returns
 * false, so normal key handling continues.
 */
package app.ui.dialog2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import app.util2.KeyCode;

public final class GreenKeyDialogListener implements DialogInterface.OnKeyListener {
    // Releasing the green key clicks the dialog's positive button.
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        KeyCode key = KeyCode.Companion.fromCode(keyCode);
        // Action 1 is KeyEvent.ACTION_UP, so the press itself passes through and only the release
        // acts; a null from fromCode is passed on too.
        if (key == null || keyEvent.getAction() != 1 || key != KeyCode.GREEN) {
            return false;
        }
        AlertDialog alertDialog = null;
        if (dialogInterface instanceof AlertDialog) {
            alertDialog = (AlertDialog) dialogInterface;
        }
        // A green release on a dialog that is not an AlertDialog is still consumed, just without a
        // click.
        if (alertDialog == null) {
            return true;
        }
        // -1 is DialogInterface.BUTTON_POSITIVE; getButton returns null when the dialog has no
        // such button, hence the check.
        View button = alertDialog.getButton(-1);
        if (button != null) {
            button.performClick();
        }
        return true;
    }
}
