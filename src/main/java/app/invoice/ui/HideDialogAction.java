/*
 * Zero-argument callback that sets the InvoiceViewModel's showSendDialog state to false on each
 * call and returns Unit, reading nothing else.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideDialogAction extends Lambda implements Function0 {
    public final InvoiceViewModel viewModel;

    public HideDialogAction(InvoiceViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.showSendDialog.setValue(false);
        return Unit.INSTANCE;
    }
}
