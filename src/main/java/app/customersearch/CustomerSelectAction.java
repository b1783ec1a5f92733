/*
 * Click handler for one result row: it reads the customer's id, name, phone and email and passes
 * them to the selection callback, turning a null phone or email into an empty string so the
 * callback's non-null checks pass.
 */
package app.customersearch;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class CustomerSelectAction extends Lambda implements Function0 {
    public final Function4<String, String, String, String, Unit> onSelect;
    public final Customer customer;

    public CustomerSelectAction(Function4<? super String, ? super String, ? super String, ? super String, Unit> onSelect,
            Customer customer) {
        super(0);
        this.onSelect = (Function4<String, String, String, String, Unit>) onSelect;
        this.customer = customer;
    }

    @Override
    public final Object invoke() {
        Customer customer = this.customer;
        String id = customer.getId();
        String name = customer.getName();
        String phone = customer.getPhone();
        if (phone == null) {
            phone = "";
        }
        String email = customer.getEmail();
        if (email == null) {
            email = "";
        }
        // id and name go through as returned, without the empty-string fallback.
        this.onSelect.invoke(id, name, phone, email);
        return Unit.INSTANCE;
    }
}
