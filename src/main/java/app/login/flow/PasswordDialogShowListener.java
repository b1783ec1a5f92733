/*
 * Hooks the password dialog's positive button once the dialog is shown. It installs an
 * ActionClickListener of kind 0, which checks the two fields and submits the new password.
 */
package app.login.flow;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.valvonix.swipesimple.ui.login.LoginActivity;
import app.binding.InputPair;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final InputPair dialogBinding;
    public final LoginActivity activity;

    public PasswordDialogShowListener(AlertDialog alertDialog, InputPair inputPair, LoginActivity loginActivity) {
        this.dialog = alertDialog;
        this.dialogBinding = inputPair;
        this.activity = loginActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int defaultFlag = LoginActivity.DEFAULT_FLAG;
        InputPair inputPair = this.dialogBinding;
        Intrinsics.checkNotNullParameter(inputPair, "$dialogBinding");
        LoginActivity loginActivity = this.activity;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        AlertDialog alertDialog = this.dialog;
        // -1 is DialogInterface.BUTTON_POSITIVE. The button exists only once the dialog is shown,
        // and replacing its listener stops the automatic dismiss, so ActionClickListener decides
        // when to close.
        alertDialog.getButton(-1).setOnClickListener(new ActionClickListener(0, inputPair, loginActivity, alertDialog));
    }
}
