package app.receipt;

import android.app.Application;

import com.valvonix.swipesimple.ui.receiptdialog.ReceiptDialogViewModel;

import java.util.concurrent.TimeUnit;

import app.login.flow.DispatchingCallback;
import app.printing2.PrintReceiptFunction;
import app.rx.LambdaConsumer;
import app.viewmodel.Callback;

/**
 * Starts printing the receipt for the view model's transaction and returns the observer it
 * subscribed.
 */
public final class PrintReceiptCallable extends ml.k_2 implements ll.a_2 {
	public final ReceiptDialogViewModel target;

	public PrintReceiptCallable(ReceiptDialogViewModel model) {
		super(0);
		this.target = model;
	}

	@Override
	public final Object c() {
		ReceiptDialogViewModel model = this.target;
		Application application = model.getApplication();
		String transactionId = model.transactionId;
		// A missing transactionId throws before any printing work starts.
		if (transactionId == null) {
			ml.j_2.k("transactionId");
			throw null;
		}
		ak.a_2 timeout = new ok.l_2<>(model.printingManager.getReceipt(transactionId), new Callback(2, new PrintReceiptFunction(model.printingManager, application))).r(45L, TimeUnit.SECONDS);
		ak.a_2 printing = timeout.i(new LambdaConsumer(3, new PrintStartedHandler(model))).j(new ViewModelFlagRunnable(model, 0)).q(xk.a_2.c).l(bk.a_2.a());
		// Tag 0 on success requests dismissal; failures go to PrintErrorHandler.
		ik.f_2 observer = new ik.f_2(new ReceiptResultRunnable(model, 0), new DispatchingCallback(25, new PrintErrorHandler(model)));
		printing.d(observer);
		return observer;
	}
}
