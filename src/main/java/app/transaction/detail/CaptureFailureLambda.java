/*
 * Reports a failed authorization capture by posting an ErrorInfo to the view model's dialogEvent.
 * The text is the helper's message for the throwable or, when it has none, the generic capture
 * failure string. Unlike CaptureErrorHandler, it writes nothing to the remote log.
 */
package app.transaction.detail;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;
import app.viewmodel.ErrorInfo;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import errors.ErrorMessageHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CaptureFailureLambda extends Lambda implements Function1 {
    public final TransactionListDetailViewModel viewModel;

    public CaptureFailureLambda(TransactionListDetailViewModel model) {
        super(1);
        this.viewModel = model;
    }

    @Override
    public Object invoke(Object th) {
        Throwable error = (Throwable) th;
        BaseViewModel baseViewModel = this.viewModel;
        MutableLiveData<ErrorInfo> mutableLiveData = baseViewModel.dialogEvent;
        String messageFor = ErrorMessageHelper.messageFor(error);
        if (messageFor == null) {
            messageFor = baseViewModel.getApp().getString(R.string.error_failed_to_capture_authorization);
        }
        // setValue is the synchronous LiveData setter, so this must run on the main thread.
        mutableLiveData.setValue(new ErrorInfo(messageFor, error));
        return Unit.INSTANCE;
    }
}
