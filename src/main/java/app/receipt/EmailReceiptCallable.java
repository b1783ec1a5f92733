/*
 * Starts sending the email receipt for the view model's transaction and returns the live
 * subscription. The request runs on the IO scheduler and its result is observed on the Android
 * main thread. On subscribe, EmailSendingHandler raises isSending, and ViewModelFlagRunnable tag 1
 * lowers it when the request ends. The outcome goes to EmailErrorHandler or to
 * ReceiptResultRunnable tag 1.
 */
package app.receipt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.ReceiptRecipient;
import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogViewModel;

import app.login.flow.DispatchingCallback;
import listeners.LambdaConsumer;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmailReceiptCallable extends Lambda implements Function0 {
	public final String recipient;
	public final ReceiptDialogViewModel target;

	public EmailReceiptCallable(ReceiptDialogViewModel model, String recipient) {
		super(0);
		this.target = model;
		this.recipient = recipient;
	}

	@Override
	public final Object invoke() {
		ReceiptDialogViewModel model = this.target;
		String transactionId = model.transactionId;
		// transactionId is late-initialized, so calling invoke before it is set throws
		// UninitializedPropertyAccessException.
		if (transactionId == null) {
			Intrinsics.throwUninitializedPropertyAccessException("transactionId");
			throw null;
		}
		// The address goes in the first ReceiptRecipient slot with null in the second;
		// SmsReceiptCallable uses the opposite slot.
		Completable sending = model.receiptService.sendReceipt(transactionId, new ReceiptRecipient(this.recipient, null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LambdaConsumer(4, new EmailSendingHandler(model))).doFinally(new ViewModelFlagRunnable(model, 1));
		CallbackCompletableObserver observer = new CallbackCompletableObserver(new DispatchingCallback(26, new EmailErrorHandler(model)), new ReceiptResultRunnable(model, 1));
		sending.subscribe(observer);
		// The returned observer is a Disposable; disposing it cancels the request, and doFinally
		// still clears isSending.
		return observer;
	}
}
