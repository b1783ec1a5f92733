/*
 * Restart lambda that ItemResults registers with its scope. It keeps every argument of one
 * ItemResults call, and when Compose invalidates that row it calls ItemResults again with them and
 * the composer it is given. The Int that Compose passes is read and ignored.
 */
package app.customersearch;

import app.item.db.ItemEntity;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemSearchResultsWrapper extends Lambda implements Function2 {
    public final ItemEntity item;
    /**
     * This is the size argument as passed, separate from the density-scaled sizePx;
     * ItemResultsContent passes 56.
     */
    public final int size;
    public final int sizePx;
    public final int spacingPx;
    public final Map<String, String> headers;
    public final Function1<Invoice.Item, Unit> onItemClicked;
    public final boolean enabled;
    public final int changed;

    public ItemSearchResultsWrapper(ItemEntity item, int size, int sizePx, int spacingPx, Map<String, String> headers, Function1<? super Invoice.Item, Unit> onItemClicked, boolean enabled, int changed) {
        super(2);
        this.item = item;
        this.size = size;
        this.sizePx = sizePx;
        this.spacingPx = spacingPx;
        this.headers = headers;
        // Generics are erased, so this narrowing from ? super Invoice.Item does no check at
        // runtime.
        this.onItemClicked = (Function1<Invoice.Item, Unit>) onItemClicked;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The stored flags get bit 1 set and pass through updateChangedFlags, as in the other
        // restart lambdas in this package.
        ItemSearchScreen.ItemResults(item, size, sizePx, spacingPx, headers, onItemClicked, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
