package app.invoice.ui;

import al.Unit;
import ll.Function0;
import ml.Lambda;

public final class NavigateCreateLargeInvoiceAction extends Lambda implements Function0 {
    public final s4.m0_2 $navigator;

    public NavigateCreateLargeInvoiceAction(final s4.m0_2 navigator) {
        super(0);
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // The route string must match the destination name exactly; a mistyped route is not caught
        // at compile time.
        s4.k_2.k(this.$navigator, "CreateLargeInvoice", null, 6);
        return Unit.INSTANCE;
    }
}
