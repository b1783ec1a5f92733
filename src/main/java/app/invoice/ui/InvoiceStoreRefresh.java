package app.invoice.ui;

import al.n_2;
import ml.k_2;
import androidx.navigation.NavHostController;

public final class InvoiceStoreRefresh extends k_2 implements ll.a_2<n_2> {
    public final NavHostController invoiceStore;

    public InvoiceStoreRefresh(NavHostController invoiceStore) {
        super(0);
        this.invoiceStore = invoiceStore;
    }

    @Override
    public n_2 c() {
        // Every invocation calls l() on the store. Nothing is checked first.
        this.invoiceStore.popBackStack();
        return n_2.a;
    }
}
