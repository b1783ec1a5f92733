package app.invoice.ui;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class ShowLargeSummary extends ml.k_2 implements ll.a_2 {
    public final NavHostController $navigator;

    public ShowLargeSummary(NavHostController $navigator) {
        this.$navigator = $navigator;
        super(0);
    }

    @Override
    public final Object c() {
        NavHostController $this$invoke_u24lambda_u240 = this.$navigator;
        // Passes the navigator and the fixed "LargeInvoiceSummary" route name. A renamed route
        // must change here too.
        NavController.k($this$invoke_u24lambda_u240, "LargeInvoiceSummary", null, 6);
        return al.n_2.a;
    }
}
