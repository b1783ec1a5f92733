package app.receipt;

import com.valvonix.swipesimple.ui.receiptdialog.ReceiptDialogViewModel;

/**
 * Marks the SMS send as under way; the argument is ignored.
 */
public final class SmsSendingHandler extends ml.k_2 implements ll.l_2 {
	public final ReceiptDialogViewModel model;

	
	public SmsSendingHandler(ReceiptDialogViewModel model) {
		super(1);
		this.model = model;
	}

	@Override
	public final Object i(Object o1) {
		model.isSending.i(Boolean.TRUE);
		return al.n_2.a;
	}
}
