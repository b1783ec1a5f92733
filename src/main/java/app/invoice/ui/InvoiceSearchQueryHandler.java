package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class InvoiceSearchQueryHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final InvoiceViewModel $viewModel;

    public InvoiceSearchQueryHandler(InvoiceViewModel invoiceViewModel) {
        super(1);
        this.$viewModel = invoiceViewModel;
    }

    @Override
    public final Unit invoke(String input) {
        Intrinsics.checkNotNullParameter(input, "it");
        // Writes to the email contact field, not to a search query. The text passes through
        // StringsKt.trim first.
        this.$viewModel.phoneAndEmail.emailValidator.setText(StringsKt.trim(input).toString());
        return Unit.INSTANCE;
    }
}
