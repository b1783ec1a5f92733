package app.customersearch;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;

public final class CustomerItemLambda extends ml.k_2 implements ll.q_2 {
    public final ll.r_2<String, String, String, String, al.n_2> $onSelect;

    public CustomerItemLambda(
            ll.r_2<? super String, ? super String, ? super String, ? super String, al.n_2> function4) {
        super(3);
        this.$onSelect = (ll.r_2<String, String, String, String, al.n_2>) function4;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        Customer item = (Customer) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        ml.j_2.f(item, "item");
        // If bits 14 are unset, I(item) fills them: 4 when it returns true, 2 otherwise; only
        // those bits plus Customer.$stable reach CustomerRow.
        if ((intValue & 14) == 0) {
            intValue |= composer.I(item) ? 4 : 2;
        }
        if ((intValue & 91) == 18 && composer.t()) {
            composer.y();
        } else {
            CustomerSearchContent.CustomerRow(item, this.$onSelect, composer, (intValue & 14) | Customer.$stable);
        }
        return al.n_2.a;
    }
}
