/*
 * Zero-argument callback that navigates the held controller to CompactInvoiceAddItem on each call.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

/**
 * Passes the route CompactInvoiceAddItem to NavController.navigate; renaming that route means changing this
 * string.
 */
public final class ShowAddItemAction extends Lambda implements Function0 {
    public final NavHostController navController;

    public ShowAddItemAction(NavHostController navController) {
        super(0);
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Null options and null navigator extras leave the navigation settings at their defaults.
        this.navController.navigate("CompactInvoiceAddItem", null, null);
        return Unit.INSTANCE;
    }
}
