/*
 * Value-change callback for the reference number field. It rejects null and writes each new string
 * into the InvoiceViewModel's invoiceNumber text.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReferenceNumberChanged extends Lambda implements Function1 {
    public final InvoiceViewModel $viewModel;

    public ReferenceNumberChanged(InvoiceViewModel invoiceViewModel) {
        super(1);
        this.$viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call replaces the stored text with the whole new value, and nothing is trimmed or
        // checked here.
        this.$viewModel.invoiceNumber.setText(it);
        return Unit.INSTANCE;
    }
}
