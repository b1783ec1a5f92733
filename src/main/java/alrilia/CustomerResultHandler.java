/*
 * Kotlin one-argument function object that takes a Customer and rejects null with a named check.
 * It hands the customer to the held CustomerRepository's cacheCustomer and returns Unit, so it can
 * serve wherever a Function1 callback is expected.
 */
package alrilia;

import kotlin.Unit;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomerResultHandler extends Lambda implements Function1 {

    public CustomerResultHandler(CustomerRepository customerRepository) {
        super(1);
        this.repository = customerRepository;
    }

    public final CustomerRepository repository;

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for any input that is not a Customer; a null passes
        // the cast and is caught by the check below.
        Customer customer = (Customer) o;
        Intrinsics.checkNotNullExpressionValue(customer, "customer");
        this.repository.cacheCustomer(customer);
        return Unit.INSTANCE;
    }
}
