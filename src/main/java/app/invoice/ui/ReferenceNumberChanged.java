package app.invoice.ui;

/**
 * Each edit of the reference field is written straight into invoiceNumber.
 */
public final class ReferenceNumberChanged extends ml.k_2 implements ll.l_2 {
    public final InvoiceViewModel $viewModel;

    public ReferenceNumberChanged(InvoiceViewModel invoiceViewModel) {
        this.$viewModel = invoiceViewModel;
        super(1);
    }

    @Override
    public final Object i(Object o) {
        String it = (String) o;
        ml.j_2.f(it, "it");
        this.$viewModel.invoiceNumber.setText(it);
        return al.n_2.a;
    }
}
