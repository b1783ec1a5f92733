/*
 * Handles a failed authorization capture by posting an ErrorInfo to dialogEvent and logging the
 * exception message as an error. The dialog text comes from ErrorMessageHelper when it yields one,
 * and from error_failed_to_capture_authorization otherwise.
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

public final class CaptureErrorHandler extends Lambda implements Function1 {
    public final TransactionListDetailViewModel viewModel;

    public CaptureErrorHandler(TransactionListDetailViewModel model) {
        super(1);
        this.viewModel = model;
    }

    @Override
    public Object invoke(Object error) {
        Throwable exception = (Throwable) error;
        TransactionListDetailViewModel this_apply = this.viewModel;
        MutableLiveData<ErrorInfo> dialogEvent = this_apply.dialogEvent;
        String message = ErrorMessageHelper.messageFor(exception);
        // A null from ErrorMessageHelper falls back to the generic capture failure string, so the
        // dialog gets text either way.
        if (message == null) {
            message = this_apply.getApp().getString(R.string.error_failed_to_capture_authorization);
        }
        dialogEvent.setValue(new ErrorInfo(message, exception));

        // getMessage can be null, in which case string concatenation prints it as "null".
        String string2 = "Error capturing authorization: " + exception.getMessage();
        this_apply.loggingService.error(string2);
        return Unit.INSTANCE;
    }
}
