/*
 * Click action that navigates the captured controller to the CompactEditInvoiceDetails route.
 */
package app.invoice.ui;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenCompactEditInvoiceAction extends Lambda implements Function0 {
    public final NavHostController navController;

    public OpenCompactEditInvoiceAction(NavHostController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // No navigation options or extras are passed. The route must match a destination in the
        // controller's graph, otherwise navigate throws IllegalArgumentException.
        this.navController.navigate("CompactEditInvoiceDetails", null, null);
        return Unit.INSTANCE;
    }
}
