package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPhoneAction extends Lambda implements Function0 {
    public final InvoiceListViewModel $state;

    public ClearPhoneAction(InvoiceListViewModel $state) {
        this.$state = $state;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Clears the list query by setting it to empty text.
        this.$state.query.setValue("");
        return Unit.INSTANCE;
    }
}
