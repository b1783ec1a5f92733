package app.customersearch;

import androidx.lifecycle.ViewModel;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;

import alrilia.CustomerRepository;

import xl.f1_2;

public final class CustomerSearchViewModel extends ViewModel {
    public final CustomerRepository customerService;
    public final xl.y_2 dispatcher;
    public final d1.u_2<Customer> customerResults;
    public final d1.u_2 customerItems;
    public f1_2 searchJob;

    public CustomerSearchViewModel(CustomerRepository customerService, xl.y_2 dispatcher) {
        ml.j_2.f(customerService, "customerService");
        ml.j_2.f(dispatcher, "dispatcher");
        this.customerService = customerService;
        this.dispatcher = dispatcher;
        // customerResults and customerItems are one object, so clearing the results also empties
        // the list passed to the search screen.
        d1.u_2<Customer> mutableStateHolder = new d1.u_2<>();
        this.customerResults = mutableStateHolder;
        this.customerItems = mutableStateHolder;
    }
}
