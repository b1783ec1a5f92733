/*
 * Zero-argument callback that sets the view model's contactMethodState to
 * InvoiceContactType.PHONE, overwriting any earlier choice such as EMAIL.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectPhoneContactType extends Lambda<Unit> implements Function0<Unit> {
    public final InvoiceViewModel $viewModel;

    public SelectPhoneContactType(InvoiceViewModel invoiceViewModel) {
        super(0);
        this.$viewModel = invoiceViewModel;
    }

    @Override
    public final Unit invoke() {
        this.$viewModel.contactMethodState.setValue(InvoiceContactType.PHONE);
        return Unit.INSTANCE;
    }
}
