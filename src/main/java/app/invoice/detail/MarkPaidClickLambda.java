package app.invoice.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus;
import s0.k3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarkPaidClickLambda extends Lambda implements Function0 {
    public final InvoiceDetailsViewModel viewModel;
    public final s0.g1_2<String> emailState;
    public final String message;
    public final k3_2<Boolean> paidFlag;

    public MarkPaidClickLambda(InvoiceDetailsViewModel invoiceDetailsViewModel, s0.g1_2<String> emailState, String message, k3_2<Boolean> paidFlag) {
        super(0);
        this.viewModel = invoiceDetailsViewModel;
        this.emailState = emailState;
        this.message = message;
        this.paidFlag = paidFlag;
    }

    @Override
    public final Object invoke() {
        if (this.paidFlag.getValue().booleanValue()) {
            this.viewModel.secondaryState.setValue(InvoiceStatus.MARKED_PAID);
        } else {
            this.emailState.setValue(this.message);
        }
        return Unit.INSTANCE;
    }
}
