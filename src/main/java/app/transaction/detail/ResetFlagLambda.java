package app.transaction.detail;

import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import kotlincore.Unit;
import kotlinfunctions.Function1;
import kotlinjvm.Lambda;

/**
 * Callback for the start of a subscription. It clears navigationRequests to null and ignores the
 * subscription argument.
 */
public final class ResetFlagLambda extends Lambda implements Function1 {
    public final TransactionListDetailViewModel viewModel;

    public ResetFlagLambda(TransactionListDetailViewModel model) {
        super(1);
        this.viewModel = model;
    }

    @Override
    public Object invoke(Object subscription) {
        this.viewModel.navigationRequests.setValue(null);
        return Unit.INSTANCE;
    }
}
