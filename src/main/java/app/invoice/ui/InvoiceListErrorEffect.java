/*
 * Runs as a coroutine body that reloads the invoice lists after a successful invoice action. When
 * either the status update or the resend result in the details view model is ApiResult.Success, it
 * invalidates all three list pagers held by the list view model. create makes a fresh instance
 * over the same two view models, and invoke creates one and runs it at once.
 */
package app.invoice.ui;

import app.invoice.detail.InvoiceDetailsViewModel;
import app.result.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.valvonix.swipesimple.ui.invoices.InvoicesListTabScreenKt$LargeInvoiceListScreen$1$1$5", f = "InvoicesListTabScreen.kt", l = {}, m = "invokeSuspend")
public final class InvoiceListErrorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InvoiceDetailsViewModel invoiceDetailsViewModel;
    public final InvoiceListViewModel invoiceListViewModel;

    public InvoiceListErrorEffect(InvoiceDetailsViewModel invoiceDetailsViewModel,
                                  InvoiceListViewModel invoiceListViewModel, Continuation<? super InvoiceListErrorEffect> continuation) {
        super(2, (Continuation) continuation);
        this.invoiceDetailsViewModel = invoiceDetailsViewModel;
        this.invoiceListViewModel = invoiceListViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InvoiceListErrorEffect(this.invoiceDetailsViewModel, this.invoiceListViewModel,
          (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance, so no state carries over between runs.
        return ((InvoiceListErrorEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a result.
        ResultKt.throwOnFailure(obj);
        InvoiceDetailsViewModel invoiceDetailsViewModel = this.invoiceDetailsViewModel;
        // Either request counts. Nothing here clears those states, so a rerun while one is still
        // Completed invalidates the lists again.
        if ((invoiceDetailsViewModel.getStatusState() instanceof ApiResult.Success) ||
          (invoiceDetailsViewModel.getResendResult() instanceof ApiResult.Success)) {
            InvoiceListViewModel invoiceListViewModel = this.invoiceListViewModel;
            // All three pagers are invalidated together, so the all, unpaid and past-due tabs stay
            // consistent with each other.
            invoiceListViewModel.allPager.invalidate();
            invoiceListViewModel.unpaidPager.invalidate();
            invoiceListViewModel.pastDuePager.invalidate();
        }
        return Unit.INSTANCE;
    }
}
