/*
 * Restart lambda that CustomerListItem registers with its scope. It stores the customer and the
 * original flags and calls CustomerListItem again with them, so a single row can be recomposed
 * alone.
 */
package app.ui.customers;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeCustomerListItem extends Lambda implements Function2 {
    public final Customer customer;
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The runtime's own changed argument is read and discarded; the stored flags, passed
        // through updateChangedFlags, drive the rerun.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CustomerListScreenKt.CustomerListItem(customer, composer, flags);
        return Unit.INSTANCE;
    }

    public RecomposeCustomerListItem(Customer customer, int changed) {
        super(2);
        this.customer = customer;
        this.changed = changed;
    }
}
