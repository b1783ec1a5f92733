package app.invoice.ui;

public final class InvoiceTabSelectionLambda extends ml.k_2 implements ll.l_2 {
    public final InvoiceViewModel viewModel;

    public InvoiceTabSelectionLambda(InvoiceViewModel invoiceViewModel) {
        super(1);
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final Object i(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.viewModel.selectedTabIndex.d(intValue);
        return al.n_2.a;
    }
}
