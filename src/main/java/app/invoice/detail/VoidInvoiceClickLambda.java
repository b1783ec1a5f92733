/*
 * Handles a Void click. When statusEnabled holds true it sets the view model's secondaryState to
 * InvoiceStatus.VOIDED; otherwise it stores its message in emailState.
 */
package app.invoice.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class VoidInvoiceClickLambda extends Lambda implements Function0 {
    public final InvoiceDetailsViewModel viewModel;
    public final MutableState<String> emailState;
    public final String message;
    public final State<Boolean> statusEnabled;

    public VoidInvoiceClickLambda(InvoiceDetailsViewModel invoiceDetailsViewModel, MutableState<String> emailState, String message, State<Boolean> statusEnabled) {
        super(0);
        this.viewModel = invoiceDetailsViewModel;
        this.emailState = emailState;
        this.message = message;
        this.statusEnabled = statusEnabled;
    }

    @Override
    public final Object invoke() {
        // Read at click time. InvoiceBottomBarLambda passes the same sendingFlag to all three
        // buttons, so on any one click they would all act or all store their message.
        if (this.statusEnabled.getValue().booleanValue()) {
            this.viewModel.secondaryState.setValue(InvoiceStatus.VOIDED);
        } else {
            this.emailState.setValue(this.message);
        }
        return Unit.INSTANCE;
    }
}
