package app.receipt;

import com.valvonix.swipesimple.ui.receiptdialog.ReceiptDialogViewModel;

/**
 * Publishes the failure to errors first, then logs it with the email message.
 */
public final class EmailErrorHandler extends ml.k_2 implements ll.l_2 {
	public final ReceiptDialogViewModel model;

	public EmailErrorHandler(ReceiptDialogViewModel model) {
		super(1);
		this.model = model;
	}

	@Override
	public final Object i(Object obj) {
		Throwable it = (Throwable)obj;
		ReceiptDialogViewModel model = this.model;
		model.errors.i(it);
		
		ml.j_2.e(it, "error");
		ReceiptDialogViewModel.logError(model, "failed to send email receipt", it);
		return al.n_2.a;
	}
}
