/*
 * Error callback for the print pipeline: it publishes the throwable to the view model's errors
 * holder and logs its message, together with whether it was a timeout.
 */
package app.receipt;

import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogViewModel;

import java.util.concurrent.TimeoutException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrintErrorHandler extends Lambda implements Function1 {
	public final ReceiptDialogViewModel target;

	public PrintErrorHandler(ReceiptDialogViewModel target) {
		super(1);
		this.target = target;
	}

	@Override
	public final Object invoke(Object obj) {
		Throwable th = (Throwable) obj;
		ReceiptDialogViewModel model = this.target;
		model.errors.setValue(th);
		// isTimeout is true when the 45-second timeout in PrintReceiptCallable fired, because
		// RxJava signals expiry with a TimeoutException.
		model.loggingService.error("Failed to print transaction receipt: error = " + th.getMessage() + " isTimeout = " + (th instanceof TimeoutException));
		return Unit.INSTANCE;
	}
}
