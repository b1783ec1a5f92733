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

import xl.c0_2;
import androidx.paging.CachedPagingDataKt;

/**
 * Exposes connection status and a paged customer list, both started with f5_2.s(this) as their
 * scope.
 */
public final class CustomerListViewModel extends ViewModel {
    public final DrawerEventSink navDrawerProtocol;
    public final CustomerRepository customerService;
    public final am.o0_2 isConnected;
    public final n0_2 customerState;

    public CustomerListViewModel(DrawerEventSink drawerEventSink, CustomerRepository customerRepository, NetworkConnectionService networkConnectionService) {
        ml.j_2.f(drawerEventSink, "navDrawerProtocol");
        ml.j_2.f(customerRepository, "customerService");
        ml.j_2.f(networkConnectionService, "networkConnectionService");
        this.navDrawerProtocol = drawerEventSink;
        this.customerService = customerRepository;
        am.b_2 connectionFlow = yg.b_2.q(networkConnectionService.stateFlow);
        // The initial value is read once from currentState(), so isConnected starts true only if
        // the state was CONNECTED at construction.
        this.isConnected = ac.d_2.b0(new NetworkConnectionFlow(connectionFlow), ViewModelKt.getViewModelScope(this), x0_2.a_2.a, networkConnectionService.currentState() == ConnectionState.CONNECTED);
        PagingConfig pagingConfig = new PagingConfig(false, 52);
        final class CustomerPagingSourceFactory extends ml.k_2 implements ll.a_2 {
            @Override
            public final Object c() {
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
        c0_2 scope = ViewModelKt.getViewModelScope(this);
        this.customerState = CachedPagingDataKt.cachedIn(pagingFlow.getFlow(), scope);
    }
}
