/*
 * Lets the Compose runtime rerun CustomerListErrorState by itself when that call needs
 * recomposing. It uses the paged items and the changed flags captured from the first call.
 */
package app.ui.customers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.paging.compose.LazyPagingItems;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block for CustomerListErrorState. It holds the paged items and the original flags.
 */
public final class Distributor extends Lambda implements Function2 {
    public final LazyPagingItems<Customer> lazyPagingItems;
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags the runtime passes in are read but not used. The stored flags are reused with
        // bit 1 set, so changed 8 becomes 9 before updateChangedFlags adjusts it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CustomerListScreenKt.CustomerListErrorState(lazyPagingItems, composer, flags);
        return Unit.INSTANCE;
    }

    public Distributor(LazyPagingItems<Customer> lazyPagingItems, int changed) {
        super(2);
        this.lazyPagingItems = lazyPagingItems;
        this.changed = changed;
    }
}
