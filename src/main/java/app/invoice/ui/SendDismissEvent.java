/*
 * Zero-argument callback that reports InvoiceViewModel.InvoiceSheet.Loading.INSTANCE to the
 * captured onEvent on each call and sends no other sheet value.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SendDismissEvent extends Lambda<Unit> implements Function0<Unit> {
    public final Function1<InvoiceViewModel.InvoiceSheet, Unit> $onEvent;

    public SendDismissEvent(Function1<? super InvoiceViewModel.InvoiceSheet, Unit> onEvent) {
        super(0);
        // The wildcard-typed callback is stored under a narrower type, and only InvoiceSheet
        // values are ever passed to it.
        this.$onEvent = (Function1<InvoiceViewModel.InvoiceSheet, Unit>) onEvent;
    }

    @Override
    public final Unit invoke() {
        this.$onEvent.invoke(InvoiceViewModel.InvoiceSheet.Loading.INSTANCE);
        return Unit.INSTANCE;
    }
}
