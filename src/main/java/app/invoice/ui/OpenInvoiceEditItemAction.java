package app.invoice.ui;

public final class OpenInvoiceEditItemAction extends ml.k_2 implements ll.a_2 {
    public final s4.m0_2 navController;

    public OpenInvoiceEditItemAction(s4.m0_2 navController) {
        this.navController = navController;
        super(0);
    }

    @Override
    public final Object c() {
        // Opens the CompactInvoiceEditItem route on the held nav controller. It takes no input.
        s4.k_2.k(this.navController, "CompactInvoiceEditItem", null, 6);
        return al.n_2.a;
    }
}
