/*
 * Dialog dismiss listener shared by two unrelated screens, where the tag tells it how to treat the
 * untyped target. With tag 0 the target is a ReceiptDialogFragment whose keyboard gets hidden.
 * With any other tag it is a TransactionHistoryBaseBinding whose void and capture buttons are
 * enabled again.
 */
package app.receipt;

import android.content.DialogInterface;

import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogFragment;

import app.binding.TransactionHistoryBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TaggedDismissListener implements DialogInterface.OnDismissListener {
	public final int tag;
	public final Object target;

    public TaggedDismissListener(int tag, Object target) {
		this.tag = tag;
		this.target = target;
	}

	@Override
    public final void onDismiss(DialogInterface dialog) {
        int i = this.tag;
        Object receiptDialogFragment = this.target;
        // tag 0 holds the receipt fragment; any other tag holds a binding whose buttons are re-enabled
        switch (this.tag) {
            case 0: {
                i = ReceiptDialogFragment.DEFAULT_FLAG;
                // The target is cast to the type the tag implies, so pairing a tag with the wrong
                // target throws ClassCastException on dismiss.
                Intrinsics.checkNotNullParameter(receiptDialogFragment, "this$0");
                ((ReceiptDialogFragment) receiptDialogFragment).hideKeyboard();
                break;
            }

			default: {
				TransactionHistoryBaseBinding this_with = (TransactionHistoryBaseBinding) receiptDialogFragment;
				Intrinsics.checkNotNullParameter(this_with, "$this_with");
				// Both buttons are enabled again on every dismissal, however the dialog was
				// closed.
				this_with.voidButton.setEnabled(true);
				this_with.captureButton.setEnabled(true);
				break;
			}
        }
    }
}
