/*
 * Action run in doFinally of the authorization and card refund chains. It posts false to one
 * view-model flag however the chain ends: completion, swallowed error or dispose.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import io.reactivex.functions.Action;

public final class FlagResetTask implements Action {
    public final int variant;
    public final TransactionViewModel viewModel;

    public FlagResetTask(TransactionViewModel transactionViewModel, int variant) {
        this.variant = variant;
        this.viewModel = transactionViewModel;
    }

    @Override
    public final void run() {
        // For example, AuthorizationCallable passes 0, so isAmountVisible becomes false.
        // CardRefundCallable passes 1, which falls to default, so isLoading becomes false.
        int variant = this.variant;
        TransactionViewModel transactionViewModel = this.viewModel;
        // 0 clears the authorization flag, any other value the card refund flag
        switch (variant) {
            case 0:
                transactionViewModel.isAmountVisible.postValue(Boolean.FALSE);
                return;
            default:
                transactionViewModel.isLoading.postValue(Boolean.FALSE);
                return;
        }
    }
}
