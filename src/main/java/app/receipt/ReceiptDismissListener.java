/*
 * Dismiss listener for the SMS receipt dialog. It hides the fragment's keyboard once the dialog
 * closes. A null fragment fails the Kotlin null check with NullPointerException before
 * hideKeyboard runs.
 */
package app.receipt;

import android.content.DialogInterface;

import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptDismissListener implements DialogInterface.OnDismissListener {
	public final ReceiptDialogFragment fragment;

	public ReceiptDismissListener(ReceiptDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDismiss(DialogInterface it) {
		int i = ReceiptDialogFragment.DEFAULT_FLAG;
		ReceiptDialogFragment receiptDialogFragment = fragment;
		Intrinsics.checkNotNullParameter(receiptDialogFragment, "this$0");
		receiptDialogFragment.hideKeyboard();
	}
}
