package app.invoice.detail;

public final class HideDialogLambda extends ml.k_2 implements ll.a_2 {
    public final InvoiceViewModel viewModel;

    public HideDialogLambda(InvoiceViewModel invoiceViewModel) {
        super(0);
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final Object c() {
        // Storing Skipped makes IsOtherDialogOpenLambda return true, and ResolveInvoiceStateLambda
        // turns that choice into ContactAction.Dismiss.
        ContactAction.PickMethod pickMethod = new ContactAction.PickMethod(ContactChoice.Skipped.INSTANCE);
        InvoiceViewModel invoiceViewModel = this.viewModel;
        invoiceViewModel.setErrorState(pickMethod);
        return al.n_2.a;
    }
}
