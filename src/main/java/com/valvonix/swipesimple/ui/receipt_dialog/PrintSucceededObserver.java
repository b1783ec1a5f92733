/*
 * Dismisses the receipt dialog fragment it was built with each time a print-success event arrives;
 * the Unit value carries nothing and is ignored.
 */
package com.valvonix.swipesimple.ui.receipt_dialog;

import androidx.lifecycle.Observer;

import kotlin.Unit;

/**
 * A printed receipt closes the receipt dialog.
 */
public final class PrintSucceededObserver implements Observer<Unit> {
    public final ReceiptDialogFragment fragment;

    public PrintSucceededObserver(ReceiptDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Unit unit) {
        this.fragment.dismiss();
    }
}
