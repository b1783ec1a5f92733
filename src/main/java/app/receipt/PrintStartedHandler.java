/*
 * Subscribe-time callback for printing: it ignores its argument and sets isPrinting to true, until
 * ViewModelFlagRunnable tag 0 resets it.
 */
package app.receipt;

import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrintStartedHandler extends Lambda implements Function1 {
	public final ReceiptDialogViewModel target;

	public PrintStartedHandler(ReceiptDialogViewModel target) {
		super(1);
		this.target = target;
	}

	@Override
	public final Object invoke(Object disposable) {
		this.target.isPrinting.setValue(Boolean.TRUE);
		return Unit.INSTANCE;
	}
}
