package app.currentbatch;

import androidx.lifecycle.MutableLiveData;
import app.util.StringUtil;
import app.viewmodel.ErrorInfo;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;

/**
 * Shows a dialog and writes a log line when reconciling pending transactions fails.
 */
public final class ReconcileErrorHandler extends ml.k_2 implements ll.l_2 {
    public final CurrentBatchListViewModel viewModel;

    @Override
    public final Object i(Object obj) {
        Throwable th = (Throwable) obj;
        CurrentBatchListViewModel currentBatchListViewModel = viewModel;
        MutableLiveData<ErrorInfo> dialogEvent = currentBatchListViewModel.dialogEvent;
        ml.j_2.e(
                th,
                "error");
        String message = th.getMessage();
        // A throwable without a message shows the localized unknown-error text instead.
        if (message == null) {
            message = currentBatchListViewModel.getApp().getString(com.valvonix.swipesimple.R.string.error_unknown);
            ml.j_2.e(
                    message,
                    "getApp().getString(R.string.error_unknown)");
        }
        dialogEvent.postValue(new ErrorInfo(
                message,
                th));
        // The log uses the raw message, not the fallback text shown in the dialog.
        String logMessage = StringUtil.concat(
                "Reconcile Pending Transactions Failed: ",
                th.getMessage());
        currentBatchListViewModel.logger.log(logMessage);
        return al.n_2.a;
    }

    public ReconcileErrorHandler(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1);
        this.viewModel = currentBatchListViewModel;
    }
}
