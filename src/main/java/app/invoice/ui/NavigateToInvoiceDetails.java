/*
 * Opens the compact details route for an invoice id by appending the id to
 * "CompactInvoiceDetails/", which fills the {invoiceId} argument of that route.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class NavigateToInvoiceDetails extends Lambda<Unit> implements Function1<String, Unit> {
    public final NavHostController $navController;

    public NavigateToInvoiceDetails(NavHostController navController) {
        super(1);
        this.$navController = navController;
    }

    @Override
    public final Unit invoke(String invoiceId) {
        Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
        // For id "42" the route becomes "CompactInvoiceDetails/42"; a null id is rejected by the
        // check above before any navigation.
        this.$navController.navigate("CompactInvoiceDetails/".concat(invoiceId), null, null);
        return Unit.INSTANCE;
    }
}
