/*
 * No-argument callback that InvoiceDetailsContentLambda builds on every draw; when invoked, it
 * tells the held Boolean callback whether the view model's current status state is a success.
 */
package app.invoice.detail;

import app.result.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentStateCallbackLambda extends Lambda implements Function0 {
    public final Function1<Boolean, Unit> callback;

    public final InvoiceDetailsViewModel viewModel;

    public PaymentStateCallbackLambda(Function1<? super Boolean, Unit> onResult, InvoiceDetailsViewModel invoiceViewModel) {
        super(0);
        this.callback = (Function1<Boolean, Unit>) onResult;
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke() {
        // The field is copied into a local before the null check, so the reference that is checked
        // is the same one that is invoked.
        Function1<Boolean, Unit> onResult = this.callback;
        // A null callback makes this a no-op; otherwise it receives true only when the status
        // state is an ApiResult.Success.
        if (onResult != null) {
            onResult.invoke(Boolean.valueOf(this.viewModel.getStatusState() instanceof ApiResult.Success));
        }
        return Unit.INSTANCE;
    }
}
