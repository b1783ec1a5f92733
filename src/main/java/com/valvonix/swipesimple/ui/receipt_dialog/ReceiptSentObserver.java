package com.valvonix.swipesimple.ui.receipt_dialog;

import androidx.lifecycle.Observer;

import kotlin.Unit;

/**
 * A sent (email or SMS) receipt closes the receipt dialog.
 */
public final class ReceiptSentObserver implements Observer<Unit> {
    public final ReceiptDialogFragment fragment;

    public ReceiptSentObserver(ReceiptDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Unit unit) {
        this.fragment.dismiss();
    }
}
