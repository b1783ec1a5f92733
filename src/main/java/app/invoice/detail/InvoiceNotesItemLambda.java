package app.invoice.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;

public final class InvoiceNotesItemLambda extends ml.k_2 implements ll.q_2 {
    public final InvoiceDetails details;

    public final int changed;

    public InvoiceNotesItemLambda(InvoiceDetails invoiceDetails, int changedFlags) {
        super(3);
        this.details = invoiceDetails;
        this.changed = changedFlags;
    }

    @Override
    public final Object g(Object scope, Object composer, Object num) {
        a0.b_2 itemScope = (a0.b_2) scope;
        s0.j_2 composer2 = (s0.j_2) composer;
        int intValue = ((Number) num).intValue();
        ml.j_2.f(itemScope, "$this$item");
        if ((intValue & 81) != 16 || !composer2.t()) {
            // Only bits 1-3 of changed are kept before adding InvoiceDetails.$stable, e.g. changed
            // 22 gives 6; the scope and num flags are not forwarded.
            int i = InvoiceDetails.$stable | (this.changed & 14);
            InvoiceScreenKt.InvoiceNotes(this.details, composer2, i);
        } else {
            composer2.y();
        }
        return al.n_2.a;
    }
}
