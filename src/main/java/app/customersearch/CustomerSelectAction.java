package app.customersearch;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;

public final class CustomerSelectAction extends ml.k_2 implements ll.a_2 {
    public final ll.r_2<String, String, String, String, al.n_2> onSelect;
    public final Customer customer;

    public CustomerSelectAction(ll.r_2<? super String, ? super String, ? super String, ? super String, al.n_2> onSelect,
            Customer customer) {
        super(0);
        this.onSelect = (ll.r_2<String, String, String, String, al.n_2>) onSelect;
        this.customer = customer;
    }

    @Override
    public final Object c() {
        Customer customer = this.customer;
        String id = customer.getId();
        String name = customer.getName();
        String phone = customer.getPhone();
        // A missing phone or email becomes an empty string, so onSelect never receives null for
        // those two; id and name pass through as returned.
        if (phone == null) {
            phone = "";
        }
        String email = customer.getEmail();
        if (email == null) {
            email = "";
        }
        this.onSelect.o(id, name, phone, email);
        return al.n_2.a;
    }
}
