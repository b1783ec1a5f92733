/*
 * Zero-argument Boolean check that returns true only when the view model's getContactMethod() is
 * InvoiceContactType.PHONE, compared with ==.
 */
package app.invoice.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsPhoneContactType extends Lambda<Boolean> implements Function0<Boolean> {
    public final InvoiceViewModel $viewModel;

    public IsPhoneContactType(InvoiceViewModel invoiceViewModel) {
        super(0);
        this.$viewModel = invoiceViewModel;
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(this.$viewModel.getContactMethod() == InvoiceContactType.PHONE);
    }
}
