package app.invoice.ui;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class OpenCompactEditInvoiceAction extends ml.k_2 implements ll.a_2 {
    public final NavHostController navController;

    public OpenCompactEditInvoiceAction(NavHostController navController) {
        this.navController = navController;
        super(0);
    }

    @Override
    public final Object c() {
        // Opens the CompactEditInvoiceDetails route on the held nav controller.
        NavController.k(this.navController, "CompactEditInvoiceDetails", null, 6);
        return al.n_2.a;
    }
}
