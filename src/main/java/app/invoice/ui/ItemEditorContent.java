package app.invoice.ui;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

public final class ItemEditorContent extends ml.k_2 implements ll.p {
    public final InvoiceViewModel $viewModel;
    public final Invoice.Item $item;
    public final ll.l_2<Invoice.Item, al.n_2> $onItemChange;
    public final int $$changed;

    public ItemEditorContent(InvoiceViewModel invoiceViewModel, Invoice.Item item, ll.l_2<? super Invoice.Item, al.n_2> onItemChange, int i) {
        this.$viewModel = invoiceViewModel;
        this.$item = item;
        this.$onItemChange = (ll.l_2<Invoice.Item, al.n_2>) onItemChange;
        this.$$changed = i;
        super(2);
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Calls ItemEditor again with the captured arguments. The saved flags get bit 0 forced on
        // before j0, so 4 becomes 5.
        InvoiceItemsScreen.ItemEditor(this.$viewModel, this.$item, this.$onItemChange, (s0.j_2) obj, ac.d_2.j0(this.$$changed | 1));
        return al.n_2.a;
    }
}
