/*
 * Error callback for the cash refund chain started in CashRefundAction. It posts a dialog event to
 * the view model holding a user-facing message and the error. It then logs the failure through the
 * view model's logging service.
 */
package app.transaction.detail;

import app.viewmodel.ErrorInfo;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import errors.ErrorMessageHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class RefundErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final TransactionListDetailViewModel viewModel;

    public RefundErrorHandler(TransactionListDetailViewModel transactionListDetailViewModel) {
        super(1);
        this.viewModel = transactionListDetailViewModel;
    }

    @Override
    public final Unit invoke(Throwable throwable) {
        Throwable error = throwable;
        Intrinsics.checkNotNullParameter(error, "error");
        TransactionListDetailViewModel transactionListDetailViewModel = this.viewModel;
        MutableLiveData<ErrorInfo> mutableLiveData = transactionListDetailViewModel.dialogEvent;
        // Uses the helper's message for this error when there is one, otherwise the generic
        // failed-to-refund string.
        String fromThrowable = ErrorMessageHelper.messageFor(error);
        if (fromThrowable == null) {
            fromThrowable = transactionListDetailViewModel.getApp().getString(R.string.error_failed_to_refund_transaction);
            Intrinsics.checkNotNullExpressionValue(fromThrowable, "getApp().getString(R.str…ed_to_refund_transaction)");
        }
        // postValue queues the update for the main thread, so this works whichever thread the
        // error arrives on.
        mutableLiveData.postValue(new ErrorInfo(fromThrowable, error));
        // The log uses the raw throwable message, which reads "null" when the throwable has none.
        String message = "Error processing cash refund: " + error.getMessage();
        transactionListDetailViewModel.loggingService.info(message);
        return Unit.INSTANCE;
    }
}
