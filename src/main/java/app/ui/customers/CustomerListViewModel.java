package app.ui.customers;

import app.currency.n0_2;
import app.currency.x0_2;

import androidx.lifecycle.ViewModel;

import alrilia.CustomerPagingSource;
import alrilia.CustomerRepository;
import app.navdrawer.DrawerEventSink;
import app.inject.ConnectionState;
import app.inject.NetworkConnectionFlow;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import androidx.lifecycle.ViewModelKt;

import androidx.paging.PagingConfig;
import androidx.paging.Pager;
import androidx.paging.InvalidatingPagingSourceFactory;
import androidx.paging.SuspendingPagingSourceFactory;
import t4.y1_2;
import t4.z1_2;

import kotlinx.coroutines.CoroutineScope;
import androidx.paging.CachedPagingDataKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes connection status and a paged customer list, both started with f5_2.s(this) as their
 * scope.
 */
public final class CustomerListViewModel extends ViewModel {
    public final DrawerEventSink navDrawerProtocol;
    public final CustomerRepository customerService;
    public final StateFlow isConnected;
    public final n0_2 customerState;

    public CustomerListViewModel(DrawerEventSink drawerEventSink, CustomerRepository customerRepository, NetworkConnectionService networkConnectionService) {
        Intrinsics.checkNotNullParameter(drawerEventSink, "navDrawerProtocol");
        Intrinsics.checkNotNullParameter(customerRepository, "customerService");
        Intrinsics.checkNotNullParameter(networkConnectionService, "networkConnectionService");
        this.navDrawerProtocol = drawerEventSink;
        this.customerService = customerRepository;
        Flow connectionFlow = yg.b_2.q(networkConnectionService.stateFlow);
        // The initial value is read once from currentState(), so isConnected starts true only if
        // the state was CONNECTED at construction.
        this.isConnected = FlowKt.stateIn(new NetworkConnectionFlow(connectionFlow), ViewModelKt.getViewModelScope(this), x0_2.a_2.a, networkConnectionService.currentState() == ConnectionState.CONNECTED);
        PagingConfig pagingConfig = new PagingConfig(false, 52);
        final class CustomerPagingSourceFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Each call returns a new CustomerPagingSource over the same repository; none is
                // reused.
                CustomerRepository repository = CustomerListViewModel.this.customerService;
                repository.getClass();
                return new CustomerPagingSource(repository);
            }

            public CustomerPagingSourceFactory() {
                super(0);
            }
        }
        InvalidatingPagingSourceFactory pager = new InvalidatingPagingSourceFactory<>(new CustomerPagingSourceFactory());
        // The y1_2 branch applies only if pager is an x2_2. Otherwise it is wrapped in z1_2 with a
        // null second argument.
        Pager pagingFlow = new Pager<>((Object) pager instanceof SuspendingPagingSourceFactory ? new y1_2(pager) : new z1_2(pager, null), null, pagingConfig);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        this.customerState = CachedPagingDataKt.cachedIn(pagingFlow.getFlow(), scope);
    }
}
