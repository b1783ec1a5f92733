/*
 * Zero-argument callback that navigates the held controller to CompactInvoiceSummary each time it
 * runs.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

/**
 * Passes the route CompactInvoiceSummary to NavController.navigate; renaming that route means changing this
 * string.
 */
public final class ShowCompactSummaryAction extends Lambda implements Function0 {
    public final NavHostController navController;

    public ShowCompactSummaryAction(NavHostController navController) {
        super(0);
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // No NavOptions or Navigator.Extras are passed, so the defaults apply.
        this.navController.navigate("CompactInvoiceSummary", null, null);
        return Unit.INSTANCE;
    }
}
