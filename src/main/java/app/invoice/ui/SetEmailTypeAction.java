/*
 * Callback that switches the invoice's contact method to EMAIL by writing InvoiceContactType.EMAIL
 * into the view model's contactMethodState.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetEmailTypeAction extends Lambda implements Function0 {
    public final InvoiceViewModel viewModel;

    public SetEmailTypeAction(InvoiceViewModel invoiceViewModel) {
        super(0);
        this.viewModel = invoiceViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InvoiceContactType editMode = InvoiceContactType.EMAIL;
        InvoiceViewModel invoiceViewModel = this.viewModel;
        // getClass acts as a null check: a null viewModel throws NullPointerException here, before
        // the state is touched.
        invoiceViewModel.getClass();
        Intrinsics.checkNotNullParameter(editMode, "<set-?>");
        invoiceViewModel.contactMethodState.setValue(editMode);
        return Unit.INSTANCE;
    }
}
