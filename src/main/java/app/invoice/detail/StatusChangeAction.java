/*
 * Confirm action that asks the view model to move an invoice to VOIDED or MARKED_PAID. It reads
 * the invoice id from the captured details, shows the loading state, and launches
 * UpdateInvoiceStatusContinuation in the view model's coroutine scope. Any other status returns
 * without touching the view model.
 */
package app.invoice.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus;
import androidx.lifecycle.ViewModelKt;

import app.result.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

public final class StatusChangeAction extends Lambda implements Function0 {

    public final InvoiceStatus status;
    public final InvoiceDetailsViewModel viewModel;
    public final InvoiceDetails details;

    @Override
    public final Object invoke() {
        InvoiceDetails details = this.details;
        String id;
        InvoiceStatus newStatus;
        // The target status is always the captured status; for example VOIDED sends the details'
        // id with VOIDED, while any other status leaves statusState unchanged.
        switch (this.status) {
            case VOIDED:
                id = details.getId();
                newStatus = InvoiceStatus.VOIDED;
                break;
            case MARKED_PAID:
                id = details.getId();
                newStatus = InvoiceStatus.MARKED_PAID;
                break;
            default:
                return Unit.INSTANCE;
        }
        InvoiceDetailsViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(id, "invoiceId");
        Intrinsics.checkNotNullParameter(newStatus, "status");
        // Show the loading state, then update the status in the view model's scope
        ApiResult.Loading loading = ApiResult.Loading.INSTANCE;
        // This write happens on the caller's thread before launch, so the loading state is visible
        // even before the coroutine is dispatched.
        viewModel.statusState.setValue(loading);
        // The launch is tied to the view model's scope, so the update is cancelled when that scope
        // is cleared, not when the screen leaves composition.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateInvoiceStatusContinuation(viewModel, id, newStatus, null));
        return Unit.INSTANCE;
    }

    public StatusChangeAction(InvoiceStatus status, InvoiceDetailsViewModel viewModel, InvoiceDetails details) {
        super(0);
        this.status = status;
        this.viewModel = viewModel;
        this.details = details;
    }
}
