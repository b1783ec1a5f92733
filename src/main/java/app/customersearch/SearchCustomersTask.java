package app.customersearch;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block launched for each new search text: runs CustomerSearchNameUpdate, which fetches
 * the matching customers and replaces the results.
 */
public final class SearchCustomersTask extends Lambda implements Function2 {
    public final CustomerSearchViewModel viewModel;
    public final String customerName;

    public SearchCustomersTask(CustomerSearchViewModel viewModel, String customerName, Continuation continuation) {
        super(2);
        this.viewModel = viewModel;
        this.customerName = customerName;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return CustomerSearchNameUpdateKt.CustomerSearchNameUpdate((CoroutineScope) scope, this.viewModel, this.customerName, (Continuation) continuation);
    }
}
