/*
 * Dialog dismiss listener that sets both the void and refund buttons of the bound layout enabled
 * whenever the dialog closes, however it was closed.
 */
package app.transaction.detail;

import android.content.DialogInterface;

import app.binding.TransactionHistoryBaseBinding;

public final class DismissEnableListener implements DialogInterface.OnDismissListener {
    public final TransactionHistoryBaseBinding binding;

    public DismissEnableListener(TransactionHistoryBaseBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        TransactionHistoryBaseBinding this_with = this.binding;
        this_with.voidButton.setEnabled(true);
        this_with.refundButton.setEnabled(true);
    }
}
