package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewModelIndexCallback extends Lambda implements Function1 {

    public final InvoiceViewModel viewModel;

    public ViewModelIndexCallback(InvoiceViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a Number; anything else fails this cast before the draft tax rate index is
        // updated.
        int index = ((Number) value).intValue();
        viewModel.draftTermsDays.setIntValue(index);
        return Unit.INSTANCE;
    }
}
