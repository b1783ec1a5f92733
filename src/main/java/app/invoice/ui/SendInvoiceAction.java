/*
 * A no-argument callback whose only effect is setting the view model's send result to
 * ApiResult.Loading.INSTANCE.
 */
package app.invoice.ui;

import kotlin.Unit;
import app.result.ApiResult;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SendInvoiceAction extends Lambda<Unit> implements Function0<Unit> {
    public final InvoiceViewModel viewModel;

    public SendInvoiceAction(InvoiceViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        // Loading is a single shared object, so repeated calls set the same value.
        this.viewModel.setSendResult(ApiResult.Loading.INSTANCE);
        return Unit.INSTANCE;
    }
}
