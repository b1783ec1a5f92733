/*
 * Coroutine body that asks the view model to load one invoice's details. create builds a fresh
 * copy bound to the same view model and id for each launch, and invoke runs that copy.
 * invokeSuspend does the actual work in a single step, since it never suspends.
 */
package app.invoice.detail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.valvonix.swipesimple.ui.invoices.detail.InvoiceDetailsScreenKt$InvoiceDetailsContent$1", f = "InvoiceDetailsScreen.kt", l = {}, m = "invokeSuspend")
public final class InvoiceDetailsContentContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final InvoiceDetailsViewModel viewModel;
    public final String invoiceId;

    public InvoiceDetailsContentContinuation(InvoiceDetailsViewModel viewModel, String invoiceId, Continuation<? super InvoiceDetailsContentContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.invoiceId = invoiceId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        InvoiceDetailsContentContinuation continuation = new InvoiceDetailsContentContinuation(this.viewModel, this.invoiceId, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Going through create gives each invocation its own instance, so launching the block
        // twice does not share coroutine state.
        return ((InvoiceDetailsContentContinuation) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if this coroutine was resumed with a failure, instead of starting the fetch.
        ResultKt.throwOnFailure(result);
        InvoiceDetailsViewModel viewModel = this.viewModel;
        String invoiceId = this.invoiceId;
        // What fetchInvoiceDetails does with a repeated id is left to the view model; this block
        // just calls it once per run.
        viewModel.fetchInvoiceDetails(invoiceId);
        return Unit.INSTANCE;
    }
}
