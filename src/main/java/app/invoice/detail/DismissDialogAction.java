/*
 * Dismiss handler that runs the caller's onDismiss before clearing secondaryState, so the callback
 * still sees the open dialog in the view model. ClearDialogAction does only the clearing step.
 */
package app.invoice.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function0 {

    public final Function0<Unit> onDismiss;
    public final InvoiceDetailsViewModel viewModel;

    @Override
    public final Object invoke() {
        this.onDismiss.invoke();
        this.viewModel.secondaryState.setValue(null);
        return Unit.INSTANCE;
    }

    public DismissDialogAction(InvoiceDetailsViewModel viewModel, Function0 onDismiss) {
        super(0);
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
    }
}
