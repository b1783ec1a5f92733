/*
 * Applies a date picked in a Material3 DatePickerState. A picked date becomes the view model's due
 * date option, and then the captured callback is told that the sheet is idle.
 */
package app.invoice.ui;

import androidx.compose.material3.DatePickerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApplyInvoiceIdAction extends Lambda<Unit> implements Function0<Unit> {
    public final DatePickerState $invoiceIdState;
    public final Function1<InvoiceViewModel.InvoiceSheet, Unit> $onResult;
    public final InvoiceViewModel $viewModel;

    public ApplyInvoiceIdAction(DatePickerState invoiceIdState, Function1<? super InvoiceViewModel.InvoiceSheet, Unit> onResult, InvoiceViewModel invoiceViewModel) {
        super(0);
        this.$invoiceIdState = invoiceIdState;
        this.$onResult = (Function1<InvoiceViewModel.InvoiceSheet, Unit>) onResult;
        this.$viewModel = invoiceViewModel;
    }

    @Override
    public final Unit invoke() {
        // getSelectedDateMillis() returns null when no date is picked, and in that case
        // dueDateOption keeps its previous value.
        Number selected = this.$invoiceIdState.getSelectedDateMillis();
        if (selected != null) {
            DueDateOption.DueOnDate dueOnDate = new DueDateOption.DueOnDate(selected.longValue());
            this.$viewModel.dueDateOption.setValue(dueOnDate);
        }
        // Idle is sent on every call, whether or not a date was applied, so the caller always gets
        // a result.
        this.$onResult.invoke(InvoiceViewModel.InvoiceSheet.Idle.INSTANCE);
        return Unit.INSTANCE;
    }
}
