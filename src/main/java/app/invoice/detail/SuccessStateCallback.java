/*
 * Callback that reads the view model's status state at the moment it runs and passes true to
 * onResult only if that state is an ApiResult.Success. Loading or any other value gives false.
 * ReferenceIdLabel uses it as the top bar's back action.
 */
package app.invoice.detail;

import app.result.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuccessStateCallback extends Lambda implements Function0 {

    public final Function1<Boolean, Unit> onResult;
    public final InvoiceDetailsViewModel viewModel;

    @Override
    public final Object invoke() {
        this.onResult.invoke(Boolean.valueOf(this.viewModel.getStatusState() instanceof ApiResult.Success));
        return Unit.INSTANCE;
    }

    public SuccessStateCallback(Function1<? super Boolean, Unit> onResult, InvoiceDetailsViewModel viewModel) {
        super(0);
        this.onResult = (Function1<Boolean, Unit>) onResult;
        this.viewModel = viewModel;
    }
}
