package app.invoice.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Yields true only while getContactMethod() equals InvoiceContactType.BOTH, read fresh on every call.
 */
public final class IsBothModeCheck extends Lambda implements Function0 {
    public final InvoiceViewModel viewModel;

    public IsBothModeCheck(InvoiceViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(this.viewModel.getContactMethod() == InvoiceContactType.BOTH);
    }
}
