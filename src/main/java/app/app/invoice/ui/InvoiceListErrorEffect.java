package app.invoice.ui;

import app.invoice.detail.InvoiceDetailsViewModel;
import state.RequestState;

/**
 * Side effect on the invoice list screen. It touches the three lists once either request in the
 * details view model has completed.
 */
@gl.e(c = "com.valvonix.swipesimple.ui.invoices.InvoicesListTabScreenKt$LargeInvoiceListScreen$1$1$5", f = "InvoicesListTabScreen.kt", l = {}, m = "invokeSuspend")
public final class InvoiceListErrorEffect extends gl.i_2 implements ll.p {
    public final InvoiceDetailsViewModel invoiceDetailsViewModel;
    public final InvoiceListViewModel invoiceListViewModel;

    public InvoiceListErrorEffect(InvoiceDetailsViewModel invoiceDetailsViewModel,
                                  InvoiceListViewModel invoiceListViewModel, el.d_2<? super InvoiceListErrorEffect> continuation) {
        super(2, (el.d_2) continuation);
        this.invoiceDetailsViewModel = invoiceDetailsViewModel;
        this.invoiceListViewModel = invoiceListViewModel;
    }

    @Override
    public final el.d_2<al.n_2> a(Object obj, el.d_2<?> continuation) {
        return (el.d_2<al.n_2>) (el.d_2) new InvoiceListErrorEffect(this.invoiceDetailsViewModel, this.invoiceListViewModel,
          (el.d_2) continuation);
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        // Creates the instance for this continuation and runs its body at once with the unit
        // value.
        return ((InvoiceListErrorEffect) (Object) a((xl.c0_2) obj, (el.d_2) obj2)).y(al.n_2.a);
    }

    @Override
    public final Object y(Object obj) {
        a0.p.a0(obj);
        InvoiceDetailsViewModel invoiceDetailsViewModel = this.invoiceDetailsViewModel;
        // Either request counts. Nothing here clears those states, so a rerun while one is still
        // Completed calls a() on the lists again.
        if ((invoiceDetailsViewModel.getStatusState() instanceof RequestState.Completed) ||
          (invoiceDetailsViewModel.getResendState() instanceof RequestState.Completed)) {
            InvoiceListViewModel invoiceListViewModel = this.invoiceListViewModel;
            // All three lists are touched, whichever one is on screen, and always in this order.
            invoiceListViewModel.firstList.a();
            invoiceListViewModel.secondList.a();
            invoiceListViewModel.thirdList.a();
        }
        return al.n_2.a;
    }
}
