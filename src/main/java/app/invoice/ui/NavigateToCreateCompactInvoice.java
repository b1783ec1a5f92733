/*
 * Zero-argument callback that navigates the captured NavHostController to the
 * "CreateCompactInvoice" route registered by InvoiceNavGraphBuilder, with no nav options and no
 * navigator extras.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class NavigateToCreateCompactInvoice extends Lambda<Unit> implements Function0<Unit> {
    public final NavHostController $navController;

    public NavigateToCreateCompactInvoice(NavHostController navController) {
        super(0);
        this.$navController = navController;
    }

    @Override
    public final Unit invoke() {
        this.$navController.navigate("CreateCompactInvoice", null, null);
        return Unit.INSTANCE;
    }
}
