/*
 * One-argument callback that sets the view model's viewStateFlow to true when it receives a
 * ProvisioningState.Started; any other state leaves the flow as it was.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;

import app.cardreader.ProvisioningState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnStateChangedLambda extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    public OnStateChangedLambda(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes the cast and fails instanceof, so it is ignored like any other
        // non-Started state.
        if (((ProvisioningState) obj) instanceof ProvisioningState.Started) {
            viewModel.viewStateFlow.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
