package app.invoice.detail;

public final class ShowDialogLambda extends ml.k_2 implements ll.a_2 {
    public final InvoiceViewModel viewModel;

    public ShowDialogLambda(InvoiceViewModel invoiceViewModel) {
        super(0);
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final Object c() {
        // Storing NoContact makes IsDialogOpenLambda return true, and ResolveInvoiceStateLambda
        // turns that choice into ContactAction.Confirm.
        ContactAction.PickMethod pickMethod = new ContactAction.PickMethod(ContactChoice.NoContact.INSTANCE);
        InvoiceViewModel invoiceViewModel = this.viewModel;
        invoiceViewModel.setErrorState(pickMethod);
        return al.n_2.a;
    }
}
