/*
 * Lazy list item that shows the view model's current reference ID through
 * InvoiceSummaryScreenKt.ReferenceIdRow, and skips drawing when the flags and composer allow it.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class ItemsSectionItem extends Lambda implements Function3 {
    public final InvoiceViewModel viewModel;

    public ItemsSectionItem(InvoiceViewModel viewModel) {
        super(3);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LazyItemScope item = (LazyItemScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // In this call the flags value 0 comes before the composer, and the reference value is
            // passed last.
            InvoiceSummaryScreenKt.ReferenceIdRow(0, composer, this.viewModel.referenceId.getValue());
        }
        return Unit.INSTANCE;
    }
}
