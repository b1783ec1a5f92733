/*
 * Handles a Resend click. When sendFlag holds true and detailsState holds an ApiResult.Success, it
 * picks a contact from the invoice details and passes it to setErrorState wrapped in a
 * ContactAction.PickMethod. When the flag is false it stores its message in emailState.
 */
package app.invoice.detail;

import app.result.ApiResult;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class ResendInvoiceClickLambda extends Lambda implements Function0 {
    public final InvoiceDetailsViewModel viewModel;
    public final MutableState<String> emailState;
    public final String message;
    public final State<Boolean> sendFlag;

    public ResendInvoiceClickLambda(InvoiceDetailsViewModel invoiceDetailsViewModel, MutableState<String> emailState, String message, State<Boolean> sendFlag) {
        super(0);
        this.viewModel = invoiceDetailsViewModel;
        this.emailState = emailState;
        this.message = message;
        this.sendFlag = sendFlag;
    }

    @Override
    public final Object invoke() {
        // The flag is read when the button is clicked; InvoiceBottomBarLambda passes the same
        // sendingFlag that the Void and Mark paid clicks read.
        if (this.sendFlag.getValue().booleanValue()) {
            InvoiceDetailsViewModel invoiceDetailsViewModel = this.viewModel;
            ApiResult apiResult = (ApiResult) invoiceDetailsViewModel.detailsState.getValue();
            // Any result that is not a Success makes the click do nothing, and in that case
            // emailState is not written either.
            if (apiResult instanceof ApiResult.Success) {
                InvoiceDetails details = (InvoiceDetails) ((ApiResult.Success) apiResult).getData();
                // Prefer the invoice's phone, then its email, else offer no existing contact
                String invoicePhone = details.getInvoicePhone();
                // Null and empty both count as missing, so a phone of "" falls through to the
                // email check.
                if (invoicePhone != null && invoicePhone.length() > 0) {
                    invoiceDetailsViewModel.setErrorState(new ContactAction.PickMethod(new ContactChoice.ExistingPhone(invoicePhone)));
                } else {
                    String invoiceEmail = details.getInvoiceEmail();
                    // The email gets the same null-or-empty test as the phone before it is
                    // wrapped; ExistingEmail would reject a null.
                    if (invoiceEmail != null && invoiceEmail.length() > 0) {
                        invoiceDetailsViewModel.setErrorState(new ContactAction.PickMethod(new ContactChoice.ExistingEmail(invoiceEmail)));
                    } else {
                        // NoContact.INSTANCE is shared, so every PickMethod built here with it
                        // equals any other built the same way.
                        invoiceDetailsViewModel.setErrorState(new ContactAction.PickMethod(ContactChoice.NoContact.INSTANCE));
                    }
                }
            }
        } else {
            this.emailState.setValue(this.message);
        }
        return Unit.INSTANCE;
    }
}
