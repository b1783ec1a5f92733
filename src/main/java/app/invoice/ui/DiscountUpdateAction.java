package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Selection callback of the discount dropdown: stores the picked index as the draft discount
 * index (0 is "no discount"). The saved index changes only when the details are saved.
 */
public final class DiscountUpdateAction extends Lambda implements Function1 {

    public final InvoiceViewModel viewModel;

    public DiscountUpdateAction(InvoiceViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int index = ((Number) value).intValue();
        viewModel.draftDiscountIndex.setIntValue(index);
        return Unit.INSTANCE;
    }
}
