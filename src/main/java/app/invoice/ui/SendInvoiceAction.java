package app.invoice.ui;

import al.n_2;
import app.api.ApiResult;
import ml.k_2;

public final class SendInvoiceAction extends k_2 implements ll.a_2<n_2> {
    public final InvoiceViewModel viewModel;

    public SendInvoiceAction(InvoiceViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public n_2 c() {
        // This only sets the send result to ApiResult.Loading. Nothing else happens in this
        // method.
        this.viewModel.setSendResult(ApiResult.Loading.INSTANCE);
        return n_2.a;
    }
}
