/*
 * Handles a Mark paid click. When paidFlag holds true it sets the view model's secondaryState to
 * InvoiceStatus.MARKED_PAID; otherwise it stores its message in emailState.
 */
package app.invoice.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class MarkPaidClickLambda extends Lambda implements Function0 {
    public final InvoiceDetailsViewModel viewModel;
    public final MutableState<String> emailState;
    public final String message;
    public final State<Boolean> paidFlag;

    public MarkPaidClickLambda(InvoiceDetailsViewModel invoiceDetailsViewModel, MutableState<String> emailState, String message, State<Boolean> paidFlag) {
        super(0);
        this.viewModel = invoiceDetailsViewModel;
        this.emailState = emailState;
        this.message = message;
        this.paidFlag = paidFlag;
    }

    @Override
    public final Object invoke() {
        // Read at click time, so a change made after the bar was drawn is seen here. In
        // InvoiceBottomBarLambda this State is the shared sendingFlag.
        if (this.paidFlag.getValue().booleanValue()) {
            this.viewModel.secondaryState.setValue(InvoiceStatus.MARKED_PAID);
        } else {
            this.emailState.setValue(this.message);
        }
        return Unit.INSTANCE;
    }
}
