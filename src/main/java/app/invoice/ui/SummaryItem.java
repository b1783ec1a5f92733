package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SummaryItem extends Lambda implements Function3 {
    public final InvoiceUiState invoiceUiState;

    public SummaryItem(InvoiceUiState invoiceUiState) {
        super(3);
        this.invoiceUiState = invoiceUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        s0.j_2 composer = (s0.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // Skips when the bits under 0x51 equal 16 and t() allows it. Otherwise it renders
        // SummaryContent for invoiceUiState.
        if ((intValue & 0x51) == 16 && composer.t()) {
            composer.y();
        } else {
            j0.b0_2.b(null, a1.b_2.b(composer, -861640440, new SummaryContent(this.invoiceUiState)), composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}
