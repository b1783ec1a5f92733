/*
 * Reacts to a network connection change. It rebuilds the transaction view state from the current
 * demo flag and an offline flag, then forwards the raw connection state to the controller's
 * reachability update.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;

import app.inject.ConnectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NetworkStateRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object state) {
        ConnectionState connectionState = (ConnectionState) state;
        TransactionViewModel viewModel = (TransactionViewModel) this.receiver;
        // Only NOT_CONNECTED counts as offline. Every other connection state builds a view state
        // marked as connected.
        boolean isNotConnected = connectionState == ConnectionState.NOT_CONNECTED;
        // A new view state object is created on each change, and the demo flag is read again each
        // time rather than kept from the previous state.
        viewModel.viewState.setValue(new TransactionViewModel.TransactionViewState(viewModel.demoService.isActive(), isNotConnected));
        viewModel.transactionManager.updateReachability(connectionState);
        return Unit.INSTANCE;
    }

    public NetworkStateRef(TransactionViewModel viewModel) {
        super(1, viewModel, TransactionViewModel.class, "handleNetworkConnectionStateChange", "handleNetworkConnectionStateChange(Lcom/valvonix/swipesimple/core/network_connection/NetworkConnectionState;)V", 0);
    }
}
