/*
 * Starts printing the receipt for the view model's transaction and returns the live subscription.
 * The printing manager first fetches the receipt as a Single, and PrintReceiptFunction turns it
 * into the print Completable. The whole chain runs on the IO scheduler and its result is observed
 * on the main thread. PrintStartedHandler raises isPrinting and ViewModelFlagRunnable tag 0 clears
 * it. Results go to PrintErrorHandler or to ReceiptResultRunnable tag 0.
 */
package app.receipt;

import android.app.Application;

import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogViewModel;

import java.util.concurrent.TimeUnit;

import app.login.flow.DispatchingCallback;
import app.printing2.PrintReceiptFunction;
import listeners.LambdaConsumer;
import app.viewmodel.Callback;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrintReceiptCallable extends Lambda implements Function0 {
	public final ReceiptDialogViewModel target;

	public PrintReceiptCallable(ReceiptDialogViewModel model) {
		super(0);
		this.target = model;
	}

	@Override
	public final Object invoke() {
		ReceiptDialogViewModel model = this.target;
		Application application = model.getApp();
		String transactionId = model.transactionId;
		// transactionId is late-initialized, so calling invoke before it is set throws
		// UninitializedPropertyAccessException.
		if (transactionId == null) {
			Intrinsics.throwUninitializedPropertyAccessException("transactionId");
			throw null;
		}
		// The 45-second timeout covers both fetching and printing; on expiry the chain errors with
		// TimeoutException.
		Completable timeout = new SingleFlatMapCompletable<>(model.printingManager.getReceipt(transactionId), new Callback(2, new PrintReceiptFunction(model.printingManager, application))).timeout(45L, TimeUnit.SECONDS);
		Completable printing = timeout.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LambdaConsumer(3, new PrintStartedHandler(model))).doFinally(new ViewModelFlagRunnable(model, 0));
		CallbackCompletableObserver observer = new CallbackCompletableObserver(new DispatchingCallback(25, new PrintErrorHandler(model)), new ReceiptResultRunnable(model, 0));
		printing.subscribe(observer);
		// Disposing the returned observer cancels printing, and doFinally still resets isPrinting.
		return observer;
	}
}
