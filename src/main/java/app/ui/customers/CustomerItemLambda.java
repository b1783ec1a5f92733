package app.ui.customers;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class CustomerItemLambda extends Lambda implements Function3 {
    public static final CustomerItemLambda INSTANCE = new CustomerItemLambda();

    public CustomerItemLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Customer customer = (Customer) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(customer, "it");
        // When bits 1 to 3 are all clear, they are filled in: 4 if changed(customer) is true, else 2.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(customer) ? 4 : 2;
        }
        // Only bits 1 to 3 of the flags reach CustomerListItem, combined with Customer.$stable.
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CustomerListScreenKt.CustomerListItem(customer, composer, intValue & 14 | Customer.$stable);
        }
        return Unit.INSTANCE;
    }
}
