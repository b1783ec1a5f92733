package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateToCreateCompactInvoice extends Lambda<Unit> implements Function0<Unit> {
    public final s4.m0_2 $navController;

    public NavigateToCreateCompactInvoice(s4.m0_2 navController) {
        super(0);
        this.$navController = navController;
    }

    @Override
    public final Unit invoke() {
        // This route must match "CreateCompactInvoice" exactly as registered in
        // InvoiceNavGraphBuilder.
        s4.k_2.k(this.$navController, "CreateCompactInvoice", null, 6);
        return Unit.INSTANCE;
    }
}
