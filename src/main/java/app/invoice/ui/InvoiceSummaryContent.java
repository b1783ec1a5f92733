package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvoiceSummaryContent extends Lambda implements Function3 {
    public final InvoiceViewModel viewModel;

    public InvoiceSummaryContent(InvoiceViewModel invoiceViewModel) {
        this.viewModel = invoiceViewModel;
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        a0.b_2 item = (a0.b_2) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // This test is inverted from its siblings. y() runs only when the masked bits equal 16 and
        // t() is true; otherwise the summary is drawn.
        if ((changed & 81) == 16 && composer.t()) {
            composer.y();
        } else {
            InvoiceSummaryKt.InvoiceSummary(this.viewModel.summary.e(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
