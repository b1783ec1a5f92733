/*
 * Records the chosen invoice id in InvoiceListViewModel.selectedInvoiceId and then opens that
 * invoice's compact details route.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class SelectInvoiceAndOpen extends Lambda<Unit> implements Function1<String, Unit> {
    public final InvoiceListViewModel $selectedInvoice;
    public final NavHostController $navController;

    public SelectInvoiceAndOpen(InvoiceListViewModel invoiceListViewModel, NavHostController navController) {
        super(1);
        this.$selectedInvoice = invoiceListViewModel;
        this.$navController = navController;
    }

    @Override
    public final Unit invoke(String invoiceId) {
        Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
        // The selection is written first, so it is already set when navigate() runs.
        this.$selectedInvoice.selectedInvoiceId.setValue(invoiceId);
        // For id "A17" the route is "CompactInvoiceDetails/A17", which matches the {invoiceId}
        // route in InvoiceNavGraphBuilder.
        this.$navController.navigate("CompactInvoiceDetails/".concat(invoiceId), null, null);
        return Unit.INSTANCE;
    }
}
