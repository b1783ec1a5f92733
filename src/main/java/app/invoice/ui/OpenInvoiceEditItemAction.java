package app.invoice.ui;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenInvoiceEditItemAction extends Lambda implements Function0 {
    public final NavHostController navController;

    public OpenInvoiceEditItemAction(NavHostController navController) {
        this.navController = navController;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Opens the CompactInvoiceEditItem route on the held nav controller. It takes no input.
        NavController.k(this.navController, "CompactInvoiceEditItem", null, 6);
        return Unit.INSTANCE;
    }
}
