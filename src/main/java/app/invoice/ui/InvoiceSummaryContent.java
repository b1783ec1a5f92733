/*
 * Lazy-list item content that renders InvoiceSummaryKt.InvoiceSummary from the value returned by
 * viewModel.summary.e().
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class InvoiceSummaryContent extends Lambda implements Function3 {
    public final InvoiceViewModel viewModel;

    public InvoiceSummaryContent(InvoiceViewModel invoiceViewModel) {
        super(3);
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // This is the inverted form of the skip test used by the sibling item lambdas: it skips
        // only when the masked flags equal 16 and the composer is skipping, and otherwise reads
        // the summary again and draws it.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            InvoiceSummaryKt.InvoiceSummary(this.viewModel.summary.e(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
