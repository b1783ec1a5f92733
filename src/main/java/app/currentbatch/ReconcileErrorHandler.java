/*
 * Error callback for pending-transaction reconciliation. It shows the error in a dialog on the
 * CurrentBatchListViewModel and logs it through the logging service. It only reports the error;
 * ReconcileTransactionsAction drops it afterwards, so loading continues.
 */
package app.currentbatch;

import androidx.lifecycle.MutableLiveData;
import app.viewmodel.ErrorInfo;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReconcileErrorHandler extends Lambda implements Function1 {
    public final CurrentBatchListViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        CurrentBatchListViewModel currentBatchListViewModel = viewModel;
        MutableLiveData<ErrorInfo> dialogEvent = currentBatchListViewModel.dialogEvent;
        Intrinsics.checkNotNullExpressionValue(
                th,
                "error");
        String message = th.getMessage();
        // A throwable without a message gets the app's generic unknown-error string in the dialog.
        if (message == null) {
            message = currentBatchListViewModel.getApp().getString(com.valvonix.swipesimple.R.string.error_unknown);
            Intrinsics.checkNotNullExpressionValue(
                    message,
                    "getApp().getString(R.string.error_unknown)");
        }
        dialogEvent.postValue(new ErrorInfo(
                message,
                th));
        // The log line uses the raw message, so it reads "null" when the throwable had none.
        String logMessage = "Reconcile Pending Transactions Failed: " + th.getMessage();
        currentBatchListViewModel.loggingService.info(logMessage);
        return Unit.INSTANCE;
    }

    public ReconcileErrorHandler(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1);
        this.viewModel = currentBatchListViewModel;
    }
}
