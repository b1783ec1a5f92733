/*
 * Unboxes a Boolean argument and writes it into the view model's flagState, so readers of that
 * state see the new value.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlagUpdateLambda extends Lambda implements Function1 {
    public final InvoiceVM viewModel;

    public FlagUpdateLambda(InvoiceVM viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException here, and a non-Boolean argument throws
        // ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        InvoiceVM invoiceVM = this.viewModel;
        invoiceVM.flagState.setValue(booleanValue);
        return Unit.INSTANCE;
    }
}
