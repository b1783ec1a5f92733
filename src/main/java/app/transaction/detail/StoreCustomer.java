/*
 * Success callback for a customer lookup: it caches the customer on the view model and publishes
 * the customer's name.
 */
package app.transaction.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StoreCustomer extends Lambda implements Function1 {
    public final TransactionListDetailViewModel this$0;

    public StoreCustomer(TransactionListDetailViewModel transactionListDetailViewModel) {
        super(1);
        this.this$0 = transactionListDetailViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Customer customer = (Customer) o;
        this.this$0.customer = customer;
        // Unlike postValue, setValue must be called on the main thread and notifies observers
        // synchronously, so this callback has to be delivered there; a null customer fails on
        // getName.
        this.this$0.customerName.setValue(customer.getName());
        return Unit.INSTANCE;
    }
}
