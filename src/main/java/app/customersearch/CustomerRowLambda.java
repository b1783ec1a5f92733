package app.customersearch;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;

public final class CustomerRowLambda extends ml.k_2 implements ll.p {
    public final int $$changed;
    public final Customer $customer;
    public final ll.r_2<String, String, String, String, al.n_2> $onSelect;

    public CustomerRowLambda(Customer customer,
            ll.r_2<? super String, ? super String, ? super String, ? super String, al.n_2> function4, int i) {
        super(2);
        this.$customer = customer;
        this.$onSelect = (ll.r_2<String, String, String, String, al.n_2>) function4;
        this.$$changed = i;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Runs CustomerRow again with the captured customer, callback and flags; obj2 is read but
        // ignored, and $$changed | 1 goes through j0 first.
        CustomerSearchContent.CustomerRow(this.$customer, this.$onSelect, (s0.j_2) obj, ac.d_2.j0(this.$$changed | 1));
        return al.n_2.a;
    }
}
