package app.invoice.ui;

import app.invoice.header.InvoiceHeaderKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvoiceHeaderContent extends Lambda implements Function3 {
    public final InvoiceViewModel $viewModel;

    public InvoiceHeaderContent(InvoiceViewModel invoiceViewModel) {
        this.$viewModel = invoiceViewModel;
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        a0.b_2 item = (a0.b_2) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if ((changed & 81) != 16 || !composer.t()) {
            // Unlike the other calls here, InvoiceHeader takes its flags first and the header
            // last. 0 is passed as its flags.
            InvoiceHeaderKt.InvoiceHeader(0, composer, this.$viewModel.getHeader());
        } else {
            composer.y();
        }
        return Unit.INSTANCE;
    }
}
