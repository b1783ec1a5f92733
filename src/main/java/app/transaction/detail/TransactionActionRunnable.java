package app.transaction.detail;

import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import app.request.OptionalValue;
import kotlin.Unit;
import io.reactivex.functions.Action;
import ui.transactions.TransactionEvents;

/**
 * Shared completion action chosen by action. 0 (capture) and 2 (refund with card input) fire
 * dismissVoidProgress, 1 (refund) dismissRefundProgress; each closes the one progress dialog the
 * detail screen holds. Any other value runs the authorization branch.
 */
public final class TransactionActionRunnable implements Action {
    public final int action;
    public final TransactionListDetailViewModel viewModel;

    @Override
    public final void run() {
        int action = this.action;
        TransactionListDetailViewModel viewModel = this.viewModel;
        switch (action) {
            case 0:
                viewModel.dismissVoidProgress.setValue(null);
                return;
            case 1:
                viewModel.dismissRefundProgress.setValue(null);
                return;
            case 2:
                viewModel.dismissVoidProgress.setValue(null);
                return;
            default:
                // A voided authorization changes the transaction list, so ask for a refresh
                if (viewModel.wasAuthorization) {
                    Boolean value = Boolean.TRUE;
                    viewModel.shouldReturnToHistory.setValue(value);
                    TransactionEvents transactionEvents = viewModel.openAuthorizationsListManager;
                    Unit unit = Unit.INSTANCE;
                    // refreshRequests carries an OptionalValue, so Unit is wrapped to send a
                    // present value.
                    OptionalValue event = new OptionalValue<>(unit);
                    transactionEvents.detailAction.onNext(event);
                }
                // A void of a non-authorization does nothing in this branch.
                return;
        }
    }

    public TransactionActionRunnable(TransactionListDetailViewModel transactionListDetailViewModel, int action) {
        this.action = action;
        this.viewModel = transactionListDetailViewModel;
    }
}
