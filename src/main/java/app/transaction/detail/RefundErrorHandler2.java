/*
 * Handles a failed card refund by posting an ErrorInfo to dialogEvent and logging the throwable's
 * message as an error. The dialog text is ErrorMessageHelper's text for the throwable, or
 * error_failed_to_refund_transaction when there is none. VoidTransactionChain passes it to
 * subscribeTo alongside the refund chain.
 */
package app.transaction.detail;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.ErrorInfo;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import errors.ErrorMessageHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefundErrorHandler2 extends Lambda implements Function1 {
    public final TransactionListDetailViewModel viewModel;

    public RefundErrorHandler2(TransactionListDetailViewModel model) {
        super(1);
        this.viewModel = model;
    }

    @Override
    public Object invoke(Object error) {
        Throwable exception = (Throwable) error;
        TransactionListDetailViewModel this_apply = this.viewModel;
        MutableLiveData<ErrorInfo> dialogEvent = this_apply.dialogEvent;
        String message = ErrorMessageHelper.messageFor(exception);
        // This fallback keeps the ErrorInfo from being built with a null message.
        if (message == null) {
            message = this_apply.getApp().getString(R.string.error_failed_to_refund_transaction);
        }
        dialogEvent.setValue(new ErrorInfo(message, exception));

        String string2 = "Error processing card refund: " + exception.getMessage();
        this_apply.loggingService.error(string2);
        return Unit.INSTANCE;
    }
}
