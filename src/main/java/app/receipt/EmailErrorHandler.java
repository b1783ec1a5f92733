/*
 * Error callback for the email receipt request. It publishes the throwable to the view model's
 * errors holder so the dialog can react, then logs it through logError with a fixed email message.
 */
package app.receipt;

import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmailErrorHandler extends Lambda implements Function1 {
	public final ReceiptDialogViewModel model;

	public EmailErrorHandler(ReceiptDialogViewModel model) {
		super(1);
		this.model = model;
	}

	@Override
	public final Object invoke(Object obj) {
		Throwable it = (Throwable)obj;
		ReceiptDialogViewModel model = this.model;
		model.errors.setValue(it);
		
		Intrinsics.checkNotNullExpressionValue(it, "error");
		ReceiptDialogViewModel.logError(model, "failed to send email receipt", it);
		return Unit.INSTANCE;
	}
}
