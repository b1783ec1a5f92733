package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPhoneAction extends Lambda implements Function0 {
    public final InvoiceListViewModel $state;

    public ClearPhoneAction(InvoiceListViewModel $state) {
        super(0);
        this.$state = $state;
    }

    @Override
    public final Object invoke() {
        // Clears the selected invoice by setting its id to empty text.
        this.$state.selectedInvoiceId.setValue("");
        return Unit.INSTANCE;
    }
}
