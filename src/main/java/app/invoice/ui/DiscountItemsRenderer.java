/*
 * Draws one row of a lazy list from a captured list of cart item summaries. The index the list
 * passes in picks the item, and the row is drawn with the view model's current taxable value.
 */
package app.invoice.ui;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import app.cart2.CartItemSummary;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class DiscountItemsRenderer extends Lambda implements Function4 {
    /**
     * Read by index on each call; an index outside its size makes get throw.
     */
    public final List $discounts;
    public final InvoiceViewModel $viewModel;

    public DiscountItemsRenderer(SnapshotStateList list, InvoiceViewModel invoiceViewModel) {
        super(4);
        this.$discounts = list;
        this.$viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object indexValue, Object composerValue, Object changedValue) {
        LazyItemScope lazyItemScope = (LazyItemScope) scope;
        int index = ((Number) indexValue).intValue();
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        int dirty = changed;

        // When the caller left the scope bits unset, the composer fills them: 4 if the scope
        // changed, 2 if not. The index bits below use 32 and 16 the same way.
        if ((dirty & 14) == 0) {
            dirty |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((dirty & 112) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }

        // Skips only when dirty masked with 731 equals 146; flags 0 with scope and index unchanged
        // give 18, which is not 146, so the row is drawn.
        if ((dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CartItemSummary item = (CartItemSummary) $discounts.get(index);

            InvoiceSummaryScreenKt.InvoiceItemRow(
                item,
                $viewModel.taxable.getValue(),
                composer,
                8,
                0
            );
        }

        return Unit.INSTANCE;
    }
}
