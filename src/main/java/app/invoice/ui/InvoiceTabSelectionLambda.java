/*
 * Tab-selection callback: takes the chosen index as a Number and passes its int value to the view
 * model's selectedTabIndex through d, returning Unit.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvoiceTabSelectionLambda extends Lambda implements Function1 {
    public final InvoiceViewModel viewModel;

    public InvoiceTabSelectionLambda(InvoiceViewModel invoiceViewModel) {
        super(1);
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // intValue truncates a fractional Number.
        int intValue = ((Number) obj).intValue();
        this.viewModel.selectedTabIndex.d(intValue);
        return Unit.INSTANCE;
    }
}
