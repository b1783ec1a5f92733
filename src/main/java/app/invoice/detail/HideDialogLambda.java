/*
 * No-argument callback that replaces the view model's error state with a PickMethod whose choice
 * is Skipped; ResolveInvoiceStateLambda turns that choice into Dismiss, and
 * IsOtherDialogOpenLambda reports true for it.
 */
package app.invoice.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideDialogLambda extends Lambda implements Function0 {
    public final InvoiceDetailsViewModel viewModel;

    public HideDialogLambda(InvoiceDetailsViewModel invoiceViewModel) {
        super(0);
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke() {
        ContactAction.PickMethod pickMethod = new ContactAction.PickMethod(ContactChoice.Skipped.INSTANCE);
        InvoiceDetailsViewModel invoiceViewModel = this.viewModel;
        invoiceViewModel.setErrorState(pickMethod);
        return Unit.INSTANCE;
    }
}
