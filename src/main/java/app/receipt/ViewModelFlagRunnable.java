/*
 * doFinally action that lowers the view model's busy flag once a receipt pipeline completes, fails
 * or is disposed, so the dialog never stays in a busy state.
 */
package app.receipt;

import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogViewModel;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFlagRunnable implements Action {
	public final int tag;
	public final ReceiptDialogViewModel model;

	public ViewModelFlagRunnable(ReceiptDialogViewModel model, int tag) {
		this.tag = tag;
		this.model = model;
	}

	// tag 0 ends printing, any other tag ends sending
	@Override
	public final void run() {
		ReceiptDialogViewModel model = this.model;
		switch (this.tag) {
			case 0:
				Intrinsics.checkNotNullParameter(model, "this$0");
				model.isPrinting.setValue(Boolean.FALSE);
			break;
	
			// Tag 1 comes from EmailReceiptCallable and tag 2 from SmsReceiptCallable; both clear
			// the shared isSending flag.
			case 1:
				Intrinsics.checkNotNullParameter(model, "this$0");
				model.isSending.setValue(Boolean.FALSE);
			break;
	
			default:
				Intrinsics.checkNotNullParameter(model, "this$0");
				model.isSending.setValue(Boolean.FALSE);
			break;
					
		}
	}
}
