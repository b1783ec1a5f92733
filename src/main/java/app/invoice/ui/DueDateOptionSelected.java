/*
 * Click handler for a due date option; the click offset passed in is read and otherwise ignored. A
 * custom date option leaves dueDateOption unchanged and reports Dismissed. Every other option is
 * stored in dueDateOption and reports Idle, and the chosen sheet state then goes to $onSelect.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DueDateOptionSelected extends Lambda implements Function1 {
    public final DueDateOption $itemContent;
    public final Function1<InvoiceViewModel.InvoiceSheet, Unit> $onSelect;
    public final InvoiceViewModel $viewModel;

    public DueDateOptionSelected(DueDateOption $itemContent, Function1<? super InvoiceViewModel.InvoiceSheet, Unit> function1, InvoiceViewModel $viewModel) {
        super(1);
        this.$itemContent = $itemContent;
        this.$onSelect = (Function1<InvoiceViewModel.InvoiceSheet, Unit>) function1;
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        ((Number) o).intValue();
        InvoiceViewModel.InvoiceSheet sheet;
        if (this.$itemContent instanceof DueDateOption.DueOnDate) {
            sheet = InvoiceViewModel.InvoiceSheet.Dismissed.INSTANCE;
        } else {
            // The option is stored before $onSelect runs, so the callee already sees the new
            // value.
            this.$viewModel.dueDateOption.setValue(this.$itemContent);
            sheet = InvoiceViewModel.InvoiceSheet.Idle.INSTANCE;
        }
        this.$onSelect.invoke(sheet);
        return Unit.INSTANCE;
    }
}
