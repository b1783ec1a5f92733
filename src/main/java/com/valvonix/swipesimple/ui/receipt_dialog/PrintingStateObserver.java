package com.valvonix.swipesimple.ui.receipt_dialog;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

/**
 * Shows the printing progress dialog while isPrinting is true and hides it otherwise.
 */
public final class PrintingStateObserver implements Observer<Boolean> {
    public final AlertDialog loadingDialog;

    public PrintingStateObserver(AlertDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onChanged(Boolean isPrinting) {
        if (Boolean.TRUE.equals(isPrinting)) {
            this.loadingDialog.show();
        } else {
            this.loadingDialog.dismiss();
        }
    }
}
