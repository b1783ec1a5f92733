/*
 * Zero-argument callback that writes InvoiceContactType.BOTH into the view model's
 * contactMethodState on each call, even when that value is already set, and returns Unit.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetBothModeAction extends Lambda implements Function0 {
    public final InvoiceViewModel viewModel;

    public SetBothModeAction(InvoiceViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InvoiceContactType mode = InvoiceContactType.BOTH;
        this.viewModel.contactMethodState.setValue(mode);
        return Unit.INSTANCE;
    }
}
