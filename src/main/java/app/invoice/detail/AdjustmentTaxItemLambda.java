package app.invoice.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.AppliedTaxRate;
import app.invoice.ui2.AdjustmentRows;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdjustmentTaxItemLambda extends Lambda implements Function3 {
    public final InvoiceDetails details;

    public AdjustmentTaxItemLambda(InvoiceDetails invoiceDetails) {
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
            InvoiceDetails invoiceDetails = this.details;
            // Flags pack Adjustment.$stable in the low bits and AppliedTaxRate.$stable three
            // places higher, e.g. 1 and 1 give 9; false and 4 are fixed.
            AdjustmentRows.showAdjustmentWithTax(invoiceDetails.getAdjustment(), invoiceDetails.getTax(), false, composer2, Invoice.Adjustment.$stable | (AppliedTaxRate.$stable << 3), 4);
        } else {
            composer2.y();
        }
        return Unit.INSTANCE;
    }
}
