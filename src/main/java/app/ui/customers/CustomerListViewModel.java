/*
 * Turns three constructor-supplied services into state for a customer list. The drawer sink and
 * repository are kept as fields, the connection service feeds isConnected, and the repository
 * backs a pager whose flow is exposed as customerState.
 */
package app.ui.customers;

import androidx.lifecycle.ViewModel;

import alrilia.CustomerPagingSource;
import alrilia.CustomerRepository;
import app.navdrawer.DrawerEventSink;
import app.inject.ConnectionState;
import app.invoice.ui.NetworkConnectionFlow;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import androidx.lifecycle.ViewModelKt;

import androidx.paging.PagingConfig;
import androidx.paging.Pager;
import androidx.paging.InvalidatingPagingSourceFactory;
import androidx.paging.SuspendingPagingSourceFactory;

import kotlinx.coroutines.CoroutineScope;
import androidx.paging.CachedPagingDataKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.rx2.RxConvertKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes connection status and a paged customer list, both started with ViewModelKt.getViewModelScope(this) as their
 * scope.
 */
public final class CustomerListViewModel extends ViewModel {
    public final DrawerEventSink navDrawerProtocol;
    public final CustomerRepository customerService;
    public final StateFlow isConnected;
    public final Flow customerState;

    public CustomerListViewModel(DrawerEventSink drawerEventSink, CustomerRepository customerRepository, NetworkConnectionService networkConnectionService) {
        Intrinsics.checkNotNullParameter(drawerEventSink, "navDrawerProtocol");
        Intrinsics.checkNotNullParameter(customerRepository, "customerService");
        Intrinsics.checkNotNullParameter(networkConnectionService, "networkConnectionService");
        this.navDrawerProtocol = drawerEventSink;
        this.customerService = customerRepository;
        Flow connectionFlow = RxConvertKt.asFlow(networkConnectionService.connectionState);
        // Eagerly starts collecting at once and keeps collecting until the scope ends. The initial
        // value reads the current state, so isConnected is correct before the first emission.
        this.isConnected = FlowKt.stateIn(new NetworkConnectionFlow(connectionFlow), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), networkConnectionService.getConnectionState() == ConnectionState.CONNECTED);
        // Uses pages of 20 items and a prefetch distance of 20, with no placeholders for rows that
        // are not loaded.
        PagingConfig pagingConfig = new PagingConfig(20, 20, false);
        final class CustomerPagingSourceFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                CustomerRepository repository = CustomerListViewModel.this.customerService;
                repository.getClass();
                // A new source is built on every call because a Paging source cannot be reused
                // after it is invalidated; each new source reads the same repository.
                return new CustomerPagingSource(repository);
            }

            public CustomerPagingSourceFactory() {
                super(0);
            }
        }
        InvalidatingPagingSourceFactory pager = new InvalidatingPagingSourceFactory<>(new CustomerPagingSourceFactory());
        Pager pagingFlow = new Pager<>(pagingConfig, null, pager);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // cachedIn keeps loaded pages in the ViewModel scope, so a new collector, such as a
        // recreated screen, gets them without reloading. The cache is dropped when the ViewModel
        // is cleared.
        this.customerState = CachedPagingDataKt.cachedIn(pagingFlow.getFlow(), scope);
    }
}
