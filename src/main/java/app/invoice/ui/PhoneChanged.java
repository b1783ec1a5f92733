/*
 * Text callback that copies each new string into InvoiceListViewModel's selectedInvoiceId state.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneChanged extends Lambda implements Function1 {
    public final InvoiceListViewModel $state;

    public PhoneChanged(InvoiceListViewModel $state) {
        super(1);
        this.$state = $state;
    }

    @Override
    public final Object invoke(Object o) {
        String newText = (String) o;
        // A null string is rejected before anything is written, so selectedInvoiceId never
        // receives null from here.
        Intrinsics.checkNotNullParameter(newText, "it");
        // Each click selects the invoice with the given id.
        this.$state.selectedInvoiceId.setValue(newText);
        return Unit.INSTANCE;
    }
}
