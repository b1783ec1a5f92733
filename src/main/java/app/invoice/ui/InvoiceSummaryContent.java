package app.invoice.ui;

public final class InvoiceSummaryContent extends ml.k_2 implements ll.q_2 {
    public final InvoiceViewModel viewModel;

    public InvoiceSummaryContent(InvoiceViewModel invoiceViewModel) {
        this.viewModel = invoiceViewModel;
        super(3);
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        a0.b_2 item = (a0.b_2) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        int changed = ((Number) obj3).intValue();
        ml.j_2.f(item, "$this$item");
        // This test is inverted from its siblings. y() runs only when the masked bits equal 16 and
        // t() is true; otherwise the summary is drawn.
        if ((changed & 81) == 16 && composer.t()) {
            composer.y();
        } else {
            InvoiceSummaryKt.InvoiceSummary(this.viewModel.summary.e(), composer, 0);
        }
        return al.n_2.a;
    }
}
