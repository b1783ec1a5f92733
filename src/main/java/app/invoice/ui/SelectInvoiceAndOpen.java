package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectInvoiceAndOpen extends Lambda<Unit> implements Function1<String, Unit> {
    public final InvoiceListViewModel $selectedInvoice;
    public final s4.m0_2 $navController;

    public SelectInvoiceAndOpen(InvoiceListViewModel invoiceListViewModel, s4.m0_2 navController) {
        super(1);
        this.$selectedInvoice = invoiceListViewModel;
        this.$navController = navController;
    }

    @Override
    public final Unit invoke(String invoiceId) {
        Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
        // The selection is recorded before navigating. The same id then fills the details route,
        // for example "CompactInvoiceDetails/42".
        this.$selectedInvoice.selectedInvoiceId.setValue(invoiceId);
        s4.k_2.k(this.$navController, "CompactInvoiceDetails/".concat(invoiceId), null, 6);
        return Unit.INSTANCE;
    }
}
