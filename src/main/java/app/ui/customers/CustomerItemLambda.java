package app.ui.customers;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;

public final class CustomerItemLambda extends ml.k_2 implements ll.q_2 {
    public static final CustomerItemLambda INSTANCE = new CustomerItemLambda();

    public CustomerItemLambda() {
        super(3);
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        Customer customer = (Customer) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        ml.j_2.f(customer, "it");
        // When bits 1 to 3 are all clear, they are filled in: 4 if I(customer) is true, else 2.
        if ((intValue & 14) == 0) {
            intValue |= composer.I(customer) ? 4 : 2;
        }
        // Only bits 1 to 3 of the flags reach CustomerRow, combined with Customer.$stable.
        if ((intValue & 91) == 18 && composer.t()) {
            composer.y();
        } else {
            CustomerListScreenKt.CustomerRow(customer, composer, intValue & 14 | Customer.$stable);
        }
        return al.n_2.a;
    }
}
