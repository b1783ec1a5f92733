package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;

import app.cardreader.ProvisioningState;

public final class OnStateChangedLambda extends ml.k_2 implements ll.l_2 {
    public final TransactionViewModel viewModel;

    public OnStateChangedLambda(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Object i(Object obj) {
        // Only a Started state raises resetEvent. Any other state, or null, leaves it untouched.
        // ClearLoadingLambda lowers it again.
        if (((ProvisioningState) obj) instanceof ProvisioningState.Started) {
            viewModel.resetEvent.setValue(Boolean.TRUE);
        }
        return al.n_2.a;
    }
}
