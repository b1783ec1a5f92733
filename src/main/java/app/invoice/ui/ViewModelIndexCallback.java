package app.invoice.ui;

public final class ViewModelIndexCallback extends ml.k_2 implements ll.l_2 {

    public final InvoiceViewModel viewModel;

    public ViewModelIndexCallback(InvoiceViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object i(Object value) {
        // The value must be a Number; anything else fails this cast before selectedIndexHolder is
        // updated.
        int index = ((Number) value).intValue();
        viewModel.selectedIndexHolder.d(index);
        return al.n_2.a;
    }
}
