package app.invoice.ui;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class OpenInvoiceEditItemAction extends ml.k_2 implements ll.a_2 {
    public final NavHostController navController;

    public OpenInvoiceEditItemAction(NavHostController navController) {
        this.navController = navController;
        super(0);
    }

    @Override
    public final Object c() {
        // Opens the CompactInvoiceEditItem route on the held nav controller. It takes no input.
        NavController.k(this.navController, "CompactInvoiceEditItem", null, 6);
        return al.n_2.a;
    }
}
