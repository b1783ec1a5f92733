package app.invoice.ui;

public final class ShowLargeSummary extends ml.k_2 implements ll.a_2 {
    public final s4.m0_2 $navigator;

    public ShowLargeSummary(s4.m0_2 $navigator) {
        this.$navigator = $navigator;
        super(0);
    }

    @Override
    public final Object c() {
        s4.m0_2 $this$invoke_u24lambda_u240 = this.$navigator;
        // Passes the navigator and the fixed "LargeInvoiceSummary" route name. A renamed route
        // must change here too.
        s4.k_2.k($this$invoke_u24lambda_u240, "LargeInvoiceSummary", null, 6);
        return al.n_2.a;
    }
}
