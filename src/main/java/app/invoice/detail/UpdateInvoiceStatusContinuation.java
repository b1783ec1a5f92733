/*
 * Works as a suspend lambda state machine. create copies the captured view model, invoice id and
 * status into a fresh instance, invoke starts that instance with Unit, and invokeSuspend calls
 * updateInvoiceStatusCoroutine once, resuming at label 1 if that call suspended.
 */
package app.invoice.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine launched by StatusChangeAction: sends the new status and stores the reply in the view
 * model's status state.
 */
@DebugMetadata(c = "com.valvonix.swipesimple.ui.invoices.detail.InvoiceDetailsViewModel$updateInvoiceStatus$1", f = "InvoiceDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateInvoiceStatusContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final InvoiceDetailsViewModel viewModel;
    public final String invoiceId;
    public final InvoiceStatus status;
    // This is the resume point: 0 before the first step, and 1 once updateInvoiceStatusCoroutine
    // has been called.
    public int label;

    public UpdateInvoiceStatusContinuation(InvoiceDetailsViewModel viewModel, String invoiceId, InvoiceStatus status, Continuation<? super UpdateInvoiceStatusContinuation> $completion) {
        super(2, (Continuation) $completion);
        this.viewModel = viewModel;
        this.invoiceId = invoiceId;
        this.status = status;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Each start gets a new instance, so one run's label never carries into another. The scope
        // argument is not stored.
        return (Continuation<Unit>) (Continuation) new UpdateInvoiceStatusContinuation(this.viewModel, this.invoiceId, this.status, (Continuation) $completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((UpdateInvoiceStatusContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // The label is set to 1 before the call. A resumption after suspension then lands
                // in case 1 instead of sending the update a second time.
                this.label = 1;
                if (UpdateInvoiceStatusCoroutineKt.updateInvoiceStatusCoroutine(this.viewModel, this.invoiceId, this.status, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, throwOnFailure rethrows any exception the suspended call ended with.
                // Otherwise the coroutine finishes with Unit.
                ResultKt.throwOnFailure($result);
                break;
            default:
                // Any label other than 0 or 1 means invokeSuspend ran without going through invoke
                // first.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
