package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToInvoiceDetails extends Lambda<Unit> implements Function1<String, Unit> {
    public final s4.m0_2 $navController;

    public NavigateToInvoiceDetails(s4.m0_2 navController) {
        super(1);
        this.$navController = navController;
    }

    @Override
    public final Unit invoke(String invoiceId) {
        Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
        // Fills the {invoiceId} slot of "CompactInvoiceDetails/{invoiceId}". For example, id "42"
        // gives "CompactInvoiceDetails/42".
        s4.k_2.k(this.$navController, "CompactInvoiceDetails/".concat(invoiceId), null, 6);
        return Unit.INSTANCE;
    }
}
