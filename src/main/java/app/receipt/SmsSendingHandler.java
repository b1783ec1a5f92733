/*
 * Subscribe-time callback for the SMS receipt request: it ignores its argument and sets isSending
 * to true, until ViewModelFlagRunnable resets it.
 */
package app.receipt;

import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SmsSendingHandler extends Lambda implements Function1 {
	public final ReceiptDialogViewModel model;

	
	public SmsSendingHandler(ReceiptDialogViewModel model) {
		super(1);
		this.model = model;
	}

	@Override
	public final Object invoke(Object o1) {
		model.isSending.setValue(Boolean.TRUE);
		return Unit.INSTANCE;
	}
}
