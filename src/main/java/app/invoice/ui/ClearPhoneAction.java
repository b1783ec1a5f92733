package app.invoice.ui;

public final class ClearPhoneAction extends ml.k_2 implements ll.a_2 {
    public final InvoiceListViewModel $state;

    public ClearPhoneAction(InvoiceListViewModel $state) {
        this.$state = $state;
        super(0);
    }

    @Override
    public final Object c() {
        // Clears the list query by setting it to empty text.
        this.$state.query.setValue("");
        return al.n_2.a;
    }
}
