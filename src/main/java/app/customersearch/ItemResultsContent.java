/*
 * Per-row content for the lazy results list. For each ItemEntity it calls
 * ItemSearchScreen.ItemResults with a fixed size of 56, the captured pixel sizes, the click
 * callback and the view model's current auth headers. Reading authHeaders during this call ties
 * the row to that state, so a new header map recomposes the rows.
 */
package app.customersearch;

import app.item.db.ItemEntity;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class ItemResultsContent extends Lambda implements Function3 {
    /**
     * sizePx and spacingPx arrive already scaled by the screen density in ItemSearch.
     */
    public final int sizePx;
    public final int spacingPx;
    /**
     * These are the flags of the enclosing ItemSearch call, reshaped below for ItemResults.
     */
    public final int changed;
    public final ItemSearchViewModel viewModel;
    public final Function1<Invoice.Item, Unit> onItemClicked;
    public final boolean enabled;

    public ItemResultsContent(int sizePx, int spacingPx, int changed, ItemSearchViewModel viewModel, Function1 onItemClicked, boolean enabled) {
        super(3);
        this.sizePx = sizePx;
        this.spacingPx = spacingPx;
        this.changed = changed;
        this.viewModel = viewModel;
        this.onItemClicked = onItemClicked;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ItemEntity item = (ItemEntity) o;
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        // The list must hand over a non-null entity, because null throws before anything is drawn.
        Intrinsics.checkNotNullParameter(item, "item");
        int sizePx = this.sizePx;
        int spacingPx = this.spacingPx;
        Map headers = (Map) this.viewModel.authHeaders.getValue();
        Function1<Invoice.Item, Unit> onItemClicked = this.onItemClicked;
        boolean enabled = this.enabled;
        // For example, changed 0x10000 gives shifted 0x80000; masked with 0x70000 that is 0 and
        // with 0x380000 it is 0x80000, so ItemResults gets 0x88038.
        int shifted = this.changed << 3;
        ItemSearchScreen.ItemResults(item, 56, sizePx, spacingPx, headers, onItemClicked, enabled, composer, 0x70000 & shifted | 0x8038 | shifted & 0x380000);
        return Unit.INSTANCE;
    }
}
