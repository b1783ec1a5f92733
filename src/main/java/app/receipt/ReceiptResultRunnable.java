/*
 * Success action for the receipt pipelines. The tag picks the job that finished: 0 for printing, 1
 * for email, and any other value for SMS. It logs a matching info message and then fires the view
 * model's completion signal.
 */
package app.receipt;

import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogViewModel;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptResultRunnable implements Action {
	public final int tag;
	public final ReceiptDialogViewModel model;

	public ReceiptResultRunnable(ReceiptDialogViewModel model, int tag) {
		this.tag = tag;
		this.model = model;
	}

	@Override
	public final void run() {
		ReceiptDialogViewModel model = this.model;
		switch (this.tag) {
			case 0:
				Intrinsics.checkNotNullParameter(model, "this$0");
				model.loggingService.info("Receipt printed successfully!");
				// The null value marks a completion event and carries no data; printing uses
				// printSucceeded, while email and SMS share receiptSent.
				model.printSucceeded.setValue(null);
			break;

			case 1:
				Intrinsics.checkNotNullParameter(model, "this$0");
				model.loggingService.info("Email receipt sent successfully!");
				model.receiptSent.setValue(null);
			break;
			
			default:
				Intrinsics.checkNotNullParameter(model, "this$0");
				model.loggingService.info("Text receipt sent successfully!");
				model.receiptSent.setValue(null);
			break;
		}
	}
}
