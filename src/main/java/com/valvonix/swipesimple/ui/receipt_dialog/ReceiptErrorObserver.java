package com.valvonix.swipesimple.ui.receipt_dialog;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.valvonix.swipesimple.R;

import errors.ErrorMessageHelper;

/**
 * Shows a failed print or send as a toast; the receipt dialog stays open for another try.
 */
public final class ReceiptErrorObserver implements Observer<Throwable> {
    public final ReceiptDialogFragment fragment;

    public ReceiptErrorObserver(ReceiptDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Throwable error) {
        Context context = this.fragment.getContext();
        if (context == null || error == null) {
            return;
        }
        Toast.makeText(context, ErrorMessageHelper.messageFor(context, error, R.string.error_unknown), Toast.LENGTH_LONG).show();
    }
}
