package app.invoice.ui;

import al.Unit;
import ll.Function0;
import ml.Lambda;

public final class NavigateLargeInvoiceSearchAction extends Lambda implements Function0 {
    public final s4.m0_2 $navigator;

    public NavigateLargeInvoiceSearchAction(final s4.m0_2 navigator) {
        super(0);
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Navigates to "LargeInvoiceSearch"; the route string must match the destination name
        // exactly.
        s4.k_2.k(this.$navigator, "LargeInvoiceSearch", null, 6);
        return Unit.INSTANCE;
    }
}
