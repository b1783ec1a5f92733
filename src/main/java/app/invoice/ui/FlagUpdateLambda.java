package app.invoice.ui;

public final class FlagUpdateLambda extends ml.k_2 implements ll.l_2 {
    public final InvoiceVM viewModel;

    public FlagUpdateLambda(InvoiceVM viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object i(Object obj) {
        // A null or non-Boolean argument throws before flagState is touched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        InvoiceVM invoiceVM = this.viewModel;
        invoiceVM.flagState.setValue(booleanValue);
        return al.n_2.a;
    }
}
