package app.invoice.ui;

/**
 * Sets viewModel.taxableChecked to the toggled value and does nothing else.
 */
public final class TaxableFlagSetter extends ml.k_2 implements ll.l_2 {
    public final InvoiceViewModel viewModel;

    @Override
    public final Object i(Object value) {
        boolean checked = (Boolean) value;
        viewModel.taxableChecked.setValue(checked);
        return al.n_2.a;
    }

    public TaxableFlagSetter(InvoiceViewModel invoiceViewModel) {
        super(1);
        this.viewModel = invoiceViewModel;
    }
}
