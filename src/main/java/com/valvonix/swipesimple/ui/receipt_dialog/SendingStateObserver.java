package com.valvonix.swipesimple.ui.receipt_dialog;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

/**
 * Shows the sending progress dialog while isSending is true and hides it otherwise.
 */
public final class SendingStateObserver implements Observer<Boolean> {
    public final AlertDialog loadingDialog;

    public SendingStateObserver(AlertDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onChanged(Boolean isSending) {
        if (Boolean.TRUE.equals(isSending)) {
            this.loadingDialog.show();
        } else {
            this.loadingDialog.dismiss();
        }
    }
}
