/*
 * Composes one entry of the customer search result list: given a Customer, the composer and change
 * flags, it forwards the item and the stored selection callback to
 * CustomerSearchContent.CustomerRow. SearchResults wraps a new instance with composableLambda and
 * hands it to LazyItemList.
 */
package app.customersearch;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class CustomerItemLambda extends Lambda implements Function3 {
    /**
     * The same callback serves every row of the list; a click on a row ends up calling it through
     * CustomerRow.
     */
    public final Function4<String, String, String, String, Unit> $onSelect;

    public CustomerItemLambda(
            Function4<? super String, ? super String, ? super String, ? super String, Unit> function4) {
        super(3);
        this.$onSelect = (Function4<String, String, String, String, Unit>) function4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Customer item = (Customer) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "item");
        // If bits 14 are unset, changed(item) fills them: 4 when it returns true, 2 otherwise; only
        // those bits plus Customer.$stable reach CustomerRow.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(item) ? 4 : 2;
        }
        // Skips when flags & 91 equal 18, e.g. 18 = 2 from an unchanged item plus 16, and the
        // composer is skipping.
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CustomerSearchContent.CustomerRow(item, this.$onSelect, composer, (intValue & 14) | Customer.$stable);
        }
        return Unit.INSTANCE;
    }
}
