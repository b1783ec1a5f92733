package app.invoice.detail;

public final class PaymentStateCallbackLambda extends ml.k_2 implements ll.a_2 {
    public final ll.l_2<Boolean, al.n_2> callback;

    public final InvoiceViewModel viewModel;

    public PaymentStateCallbackLambda(ll.l_2<? super Boolean, al.n_2> onResult, InvoiceViewModel invoiceViewModel) {
        super(0);
        this.callback = (ll.l_2<Boolean, al.n_2>) onResult;
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final Object c() {
        ll.l_2<Boolean, al.n_2> onResult = this.callback;
        // A null callback makes this a no-op; otherwise it receives true only when the status
        // state is an h8.a_2.e.
        if (onResult != null) {
            onResult.i(Boolean.valueOf(this.viewModel.getStatusState() instanceof h8.a_2.e));
        }
        return al.n_2.a;
    }
}
