package app.invoice.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import app.invoice.ui2.SubtotalRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubtotalItemLambda extends Lambda implements Function3 {
    public final InvoiceDetails details;

    public SubtotalItemLambda(InvoiceDetails invoiceDetails) {
        super(3);
        this.details = invoiceDetails;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object num) {
        a0.b_2 itemScope = (a0.b_2) scope;
        s0.j_2 composer2 = (s0.j_2) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if ((intValue & 81) != 16 || !composer2.t()) {
            // Passes the string from subtotalDisplayString(), while AmountItemLambda passes the
            // raw amount; drawn unless bits 0, 4 and 6 equal 16 and composer2.t() holds.
            SubtotalRow.showSubtotal(0, composer2, this.details.subtotalDisplayString());
        } else {
            composer2.y();
        }
        return Unit.INSTANCE;
    }
}
