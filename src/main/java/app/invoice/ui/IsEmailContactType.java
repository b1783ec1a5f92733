/*
 * Zero-argument Boolean check that returns true only when the view model's getContactMethod() is
 * InvoiceContactType.EMAIL, compared with ==.
 */
package app.invoice.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsEmailContactType extends Lambda<Boolean> implements Function0<Boolean> {
    public final InvoiceViewModel $viewModel;

    public IsEmailContactType(InvoiceViewModel invoiceViewModel) {
        super(0);
        this.$viewModel = invoiceViewModel;
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(this.$viewModel.getContactMethod() == InvoiceContactType.EMAIL);
    }
}
