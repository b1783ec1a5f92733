/*
 * Wraps an InvoiceViewModel as a one-argument callback. Each call unboxes a Boolean into the view
 * model's taxable state, and a null argument fails when unboxed.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaxableFlagSetter extends Lambda implements Function1 {
    public final InvoiceViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        boolean checked = (Boolean) value;
        viewModel.taxable.setValue(checked);
        return Unit.INSTANCE;
    }

    public TaxableFlagSetter(InvoiceViewModel invoiceViewModel) {
        super(1);
        this.viewModel = invoiceViewModel;
    }
}
