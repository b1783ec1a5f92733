package app.invoice.ui;

import al.n_2;
import ml.k_2;

public final class InvoiceStoreRefresh extends k_2 implements ll.a_2<n_2> {
    public final s4.m0_2 invoiceStore;

    public InvoiceStoreRefresh(s4.m0_2 invoiceStore) {
        super(0);
        this.invoiceStore = invoiceStore;
    }

    @Override
    public n_2 c() {
        // Every invocation calls l() on the store. Nothing is checked first.
        this.invoiceStore.l();
        return n_2.a;
    }
}
