/*
 * Subscribe-time callback for the email receipt request: it ignores its argument and sets
 * isSending to true, which ViewModelFlagRunnable resets once the request ends.
 */
package app.receipt;

import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmailSendingHandler extends Lambda implements Function1 {
	public final ReceiptDialogViewModel model;

	
	public EmailSendingHandler(ReceiptDialogViewModel model) {
		super(1);
		this.model = model;
	}

	@Override
	public final Object invoke(Object o) {
		model.isSending.setValue(Boolean.TRUE);
		return Unit.INSTANCE;
	}
}
