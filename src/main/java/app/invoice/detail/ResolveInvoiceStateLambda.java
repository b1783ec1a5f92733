/*
 * No-argument action that acts on the contact choice stored in the view model's errorState for the
 * held invoice id. An existing phone or email triggers a resend to that contact, NoContact moves
 * the state to Confirm, and Skipped moves it to Dismiss. If the state is not a PickMethod, or its
 * choice is of another kind, nothing happens.
 */
package app.invoice.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResolveInvoiceStateLambda extends Lambda implements Function0 {
    public final InvoiceDetailsViewModel viewModel;

    public final InvoiceDetails details;

    public ResolveInvoiceStateLambda(InvoiceDetailsViewModel invoiceViewModel, InvoiceDetails invoiceDetails) {
        super(0);
        this.viewModel = invoiceViewModel;
        this.details = invoiceDetails;
    }

    @Override
    public final Object invoke() {
        InvoiceDetailsViewModel invoiceViewModel = this.viewModel;
        String id = this.details.getId();
        // getClass() throws NullPointerException at once when the view model is null, before the
        // id check.
        invoiceViewModel.getClass();
        Intrinsics.checkNotNullParameter(id, "id");
        // The state is read when the action is invoked, not at construction, so the latest stored
        // choice decides the branch.
        ContactAction value = invoiceViewModel.errorState.getValue();
        if (value instanceof ContactAction.PickMethod) {
            ContactChoice contactChoice = ((ContactAction.PickMethod) value).choice;
            if (contactChoice instanceof ContactChoice.ExistingPhone) {
                // Exactly one contact is passed and the other is null; for example, an
                // ExistingPhone choice resends with its phoneNumber and a null email.
                invoiceViewModel.resendInvoice(id, ((ContactChoice.ExistingPhone) contactChoice).phoneNumber, null);
            } else if (contactChoice instanceof ContactChoice.ExistingEmail) {
                invoiceViewModel.resendInvoice(id, null, ((ContactChoice.ExistingEmail) contactChoice).email);
            } else if (contactChoice instanceof ContactChoice.NoContact) {
                invoiceViewModel.setErrorState(ContactAction.Confirm.INSTANCE);
            } else if (contactChoice instanceof ContactChoice.Skipped) {
                invoiceViewModel.setErrorState(ContactAction.Dismiss.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
