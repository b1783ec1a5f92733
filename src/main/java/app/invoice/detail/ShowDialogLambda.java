/*
 * No-argument callback that puts a PickMethod with choice NoContact into the view model's error
 * state; an IsDialogOpenLambda built on that action reports true, and ResolveInvoiceStateLambda
 * turns it into Confirm.
 */
package app.invoice.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogLambda extends Lambda implements Function0 {
    public final InvoiceDetailsViewModel viewModel;

    public ShowDialogLambda(InvoiceDetailsViewModel invoiceViewModel) {
        super(0);
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke() {
        ContactAction.PickMethod pickMethod = new ContactAction.PickMethod(ContactChoice.NoContact.INSTANCE);
        InvoiceDetailsViewModel invoiceViewModel = this.viewModel;
        invoiceViewModel.setErrorState(pickMethod);
        return Unit.INSTANCE;
    }
}
