package app.customersearch;

/**
 * Passes the clicked invoice id unchanged to the callback given at construction.
 */
public final class InvoiceClickHandler extends ml.k_2 implements ll.l_2 {
    public final ll.l_2<String, al.n_2> $onInvoiceClicked;

    public InvoiceClickHandler(ll.l_2<? super String, al.n_2> onInvoiceClicked) {
        super(1);
        this.$onInvoiceClicked = (ll.l_2<String, al.n_2>) onInvoiceClicked;
    }

    @Override
    public final Object i(Object obj) {
        String invoiceId = (String) obj;
        ml.j_2.f(invoiceId, "it");
        this.$onInvoiceClicked.i(invoiceId);
        return al.n_2.a;
    }
}
