/*
 * Turns a fetched transaction record into a Completable that, when subscribed, runs an
 * ItemQuantityUpdate callable built from the record and the captured action code. On success it
 * sets navigateToTransaction through branch 0 of TransactionResultRunnable. On error
 * CaptureFailureLambda posts an error dialog.
 */
package app.transaction.detail;

import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import app.transaction.view.FunctionAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.Completable;

public final class CaptureAuthorizationLambda extends Lambda implements Function1 {
    public final int $actionCode;
    public final TransactionListDetailViewModel viewModel;

    public CaptureAuthorizationLambda(TransactionListDetailViewModel model, int actionCode) {
        super(1);
        this.viewModel = model;
        this.$actionCode = actionCode;
    }

    @Override
    public Object invoke(Object transactionRecord) {
        TransactionRecord it = (TransactionRecord) transactionRecord;
        TransactionListDetailViewModel viewModel = this.viewModel;
        ItemQuantityUpdate callable = new ItemQuantityUpdate(viewModel, it, this.$actionCode);
        // CompletableFromCallable defers the callable until subscription and turns any exception
        // it throws into onError, which the doOnError hook below then sees.
        Completable capture = new CompletableFromCallable(callable).doOnComplete(new TransactionResultRunnable(viewModel, 0));
        CaptureFailureLambda onError = new CaptureFailureLambda(viewModel);
        return capture.doOnError(new FunctionAdapter(13, onError));
    }
}
