package app.invoice.ui;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

public final class RemoveSelectedItem extends ml.k_2 implements ll.a_2 {
    public final ll.a_2<al.n_2> $onDone;
    public final InvoiceViewModel $viewModel;

    public RemoveSelectedItem(InvoiceViewModel invoiceViewModel, ll.a_2<al.n_2> function0) {
        this.$viewModel = invoiceViewModel;
        this.$onDone = function0;
        super(0);
    }

    @Override
    public final Object c() {
        InvoiceViewModel viewModel = this.$viewModel;
        Invoice.Item selected = viewModel.selectedItem;
        // With no selection nothing is removed, but $onDone still runs.
        if (selected != null) {
            viewModel.itemList.remove(selected);
            // updateItems runs after the removal and before the selection is cleared.
            viewModel.updateItems();
            viewModel.selectedItem = null;
        }
        this.$onDone.c();
        return al.n_2.a;
    }
}
