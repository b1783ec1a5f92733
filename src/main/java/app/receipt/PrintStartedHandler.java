package app.receipt;

import com.valvonix.swipesimple.ui.receiptdialog.ReceiptDialogViewModel;

/**
 * Marks printing as under way; the passed argument is not used.
 */
public final class PrintStartedHandler extends ml.k_2 implements ll.l_2 {
	public final ReceiptDialogViewModel target;

	public PrintStartedHandler(ReceiptDialogViewModel target) {
		super(1);
		this.target = target;
	}

	@Override
	public final Object i(Object disposable) {
		this.target.isPrinting.i(Boolean.TRUE);
		return al.n_2.a;
	}
}
