/*
 * Keeps customer search state: the given repository and dispatcher, one observable list of
 * Customer results and the running search Job. OnSearchTermChanged cancels and replaces searchJob
 * and clears the list.
 */
package app.customersearch;

import androidx.lifecycle.ViewModel;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;

import alrilia.CustomerRepository;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class CustomerSearchViewModel extends ViewModel {
    public final CustomerRepository customerService;
    public final CoroutineDispatcher dispatcher;
    public final SnapshotStateList<Customer> customerResults;
    public final SnapshotStateList customerItems;
    /**
     * Null until the first non-empty search; each text change cancels the job held here.
     */
    public Job searchJob;

    public CustomerSearchViewModel(CustomerRepository customerService, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(customerService, "customerService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.customerService = customerService;
        this.dispatcher = dispatcher;
        SnapshotStateList<Customer> mutableStateHolder = new SnapshotStateList<>();
        this.customerResults = mutableStateHolder;
        // customerItems is the same list as customerResults, only untyped, so a change through
        // either is seen by both.
        this.customerItems = mutableStateHolder;
    }
}
