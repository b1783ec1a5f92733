package app.invoice.ui;

public final class OpenCompactEditInvoiceAction extends ml.k_2 implements ll.a_2 {
    public final s4.m0_2 navController;

    public OpenCompactEditInvoiceAction(s4.m0_2 navController) {
        this.navController = navController;
        super(0);
    }

    @Override
    public final Object c() {
        // Opens the CompactEditInvoiceDetails route on the held nav controller.
        s4.k_2.k(this.navController, "CompactEditInvoiceDetails", null, 6);
        return al.n_2.a;
    }
}
