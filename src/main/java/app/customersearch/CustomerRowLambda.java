/*
 * Restarts CustomerRow during recomposition with the customer, selection callback and flags
 * captured when the row's restart group ended.
 */
package app.customersearch;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CustomerRowLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final Customer $customer;
    public final Function4<String, String, String, String, Unit> $onSelect;

    public CustomerRowLambda(Customer customer,
            Function4<? super String, ? super String, ? super String, ? super String, Unit> function4, int i) {
        // Arity 2 matches the composer and flags that the restart scope passes to invoke.
        super(2);
        this.$customer = customer;
        this.$onSelect = (Function4<String, String, String, String, Unit>) function4;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 1 is set on the stored flags and the result is passed through updateChangedFlags;
        // the int argument of invoke is read and discarded.
        CustomerSearchContent.CustomerRow(this.$customer, this.$onSelect, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
