package app.invoice.ui;

public final class DueDateOptionSelected extends ml.k_2 implements ll.l_2 {
    public final DueDateOption $itemContent;
    public final ll.l_2<InvoiceViewModel.InvoiceSheet, al.n_2> $onSelect;
    public final InvoiceViewModel $viewModel;

    public DueDateOptionSelected(DueDateOption $itemContent, ll.l_2<? super InvoiceViewModel.InvoiceSheet, al.n_2> function1, InvoiceViewModel $viewModel) {
        this.$itemContent = $itemContent;
        this.$onSelect = (ll.l_2<InvoiceViewModel.InvoiceSheet, al.n_2>) function1;
        this.$viewModel = $viewModel;
        super(1);
    }

    @Override
    public final Object i(Object o) {
        ((Number) o).intValue();
        InvoiceViewModel.InvoiceSheet sheet;
        // "Due on date" leaves dueDateOption unchanged and reports Dismissed. Every other option
        // is stored at once and reports Idle.
        if (this.$itemContent instanceof DueDateOption.DueOnDate) {
            sheet = InvoiceViewModel.InvoiceSheet.Dismissed.INSTANCE;
        } else {
            this.$viewModel.dueDateOption.setValue(this.$itemContent);
            sheet = InvoiceViewModel.InvoiceSheet.Idle.INSTANCE;
        }
        // The sheet state is reported after any option is stored.
        this.$onSelect.i(sheet);
        return al.n_2.a;
    }
}
