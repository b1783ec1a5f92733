package app.invoice.detail;

public final class ClearDialogLambda extends ml.k_2 implements ll.a_2 {
    public final InvoiceViewModel viewModel;

    public ClearDialogLambda(InvoiceViewModel invoiceViewModel) {
        super(0);
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final Object c() {
        // Stores null, which ResolveInvoiceStateLambda ignores because it is no
        // ContactAction.PickMethod.
        this.viewModel.setErrorState(null);
        return al.n_2.a;
    }
}
