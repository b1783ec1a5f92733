/*
 * Acts as a one-argument toggle callback. invoke unboxes the new checked value, writes it into the
 * view model's draft state and returns Unit.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets viewModel.adjustmentEnabledDraft to the toggled value; saving applies it.
 */
public final class AdjustmentEnabledSetter extends Lambda implements Function1 {
    public final InvoiceViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        // The argument must be a non-null Boolean, because a null fails unboxing with a
        // NullPointerException.
        boolean checked = (Boolean) value;
        viewModel.adjustmentEnabledDraft.setValue(checked);
        return Unit.INSTANCE;
    }

    public AdjustmentEnabledSetter(InvoiceViewModel invoiceViewModel) {
        super(1);
        this.viewModel = invoiceViewModel;
    }
}
