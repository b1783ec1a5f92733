package app.invoice.ui;

public final class PhoneChanged extends ml.k_2 implements ll.l_2 {
    public final InvoiceListViewModel $state;

    public PhoneChanged(InvoiceListViewModel $state) {
        this.$state = $state;
        super(1);
    }

    @Override
    public final Object i(Object o) {
        String newText = (String) o;
        ml.j_2.f(newText, "it");
        // Each edit replaces the list view model's query with the new text.
        this.$state.query.setValue(newText);
        return al.n_2.a;
    }
}
