package app.receipt;

import com.valvonix.swipesimple.ui.receiptdialog.ReceiptDialogViewModel;

/**
 * Marks the email send as under way; the argument is ignored.
 */
public final class EmailSendingHandler extends ml.k_2 implements ll.l_2 {
	public final ReceiptDialogViewModel model;

	
	public EmailSendingHandler(ReceiptDialogViewModel model) {
		super(1);
		this.model = model;
	}

	@Override
	public final Object i(Object o) {
		model.isSending.i(Boolean.TRUE);
		return al.n_2.a;
	}
}
