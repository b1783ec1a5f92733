/*
 * Adapts an invoice-click callback to a one-argument function. It rejects a null id, passes the id
 * on unchanged and returns Unit, so the callback can be remembered as one object and reused.
 */
package app.customersearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvoiceClickHandler extends Lambda implements Function1 {
    public final Function1<String, Unit> $onInvoiceClicked;

    public InvoiceClickHandler(Function1<? super String, Unit> onInvoiceClicked) {
        super(1);
        this.$onInvoiceClicked = (Function1<String, Unit>) onInvoiceClicked;
    }

    @Override
    public final Object invoke(Object obj) {
        String invoiceId = (String) obj;
        Intrinsics.checkNotNullParameter(invoiceId, "it");
        this.$onInvoiceClicked.invoke(invoiceId);
        return Unit.INSTANCE;
    }
}
