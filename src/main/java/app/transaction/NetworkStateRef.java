package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;

import app.inject.ConnectionState;

public final class NetworkStateRef extends ml.i_2 implements ll.l_2 {
    @Override
    public final Object i(Object state) {
        ConnectionState connectionState = (ConnectionState) state;
        TransactionViewModel viewModel = (TransactionViewModel) this.b;
        // Only NOT_CONNECTED counts as offline; every other state is treated as connected.
        boolean isNotConnected = connectionState == ConnectionState.NOT_CONNECTED;
        // The view state is rebuilt on each change, so demo readiness is re-read here before the
        // controller learns the new reachability.
        viewModel.viewState.setValue(new TransactionViewModel.TransactionViewState(viewModel.demoService.ready(), isNotConnected));
        viewModel.transactionManager.updateReachability(connectionState);
        return al.n_2.a;
    }

    public NetworkStateRef(TransactionViewModel viewModel) {
        super(1, viewModel, TransactionViewModel.class, "handleNetworkConnectionStateChange", "handleNetworkConnectionStateChange(Lcom/valvonix/swipesimple/core/network_connection/NetworkConnectionState;)V");
    }
}
