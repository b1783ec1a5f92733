package app.customersearch;

import androidx.lifecycle.ViewModel;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;

import alrilia.CustomerRepository;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CustomerSearchViewModel extends ViewModel {
    public final CustomerRepository customerService;
    public final CoroutineDispatcher dispatcher;
    public final d1.u_2<Customer> customerResults;
    public final d1.u_2 customerItems;
    public Job searchJob;

    public CustomerSearchViewModel(CustomerRepository customerService, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(customerService, "customerService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.customerService = customerService;
        this.dispatcher = dispatcher;
        // customerResults and customerItems are one object, so clearing the results also empties
        // the list passed to the search screen.
        d1.u_2<Customer> mutableStateHolder = new d1.u_2<>();
        this.customerResults = mutableStateHolder;
        this.customerItems = mutableStateHolder;
    }
}
