/*
 * Lazy list item callback that draws the adjustment row together with its applied tax, both taken
 * from the InvoiceDetails given at construction.
 */
package app.invoice.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.AppliedTaxRate;
import app.invoice.ui2.AdjustmentRows;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class AdjustmentTaxItemLambda extends Lambda implements Function3 {
    public final InvoiceDetails details;

    public AdjustmentTaxItemLambda(InvoiceDetails invoiceDetails) {
        super(3);
        this.details = invoiceDetails;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object num) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Mask 81 keeps bits 0, 4 and 6; the row is drawn unless they equal 16 and the composer is
        // skipping, and in that case the whole group is skipped.
        if ((intValue & 81) != 16 || !composer2.getSkipping()) {
            InvoiceDetails invoiceDetails = this.details;
            // getAdjustment() and getTax() are read on every draw; the AppliedTaxRate stability
            // value is shifted left by 3 before it is ORed with the Invoice.Adjustment one.
            AdjustmentRows.showAdjustmentWithTax(invoiceDetails.getAdjustment(), invoiceDetails.getTax(), false, composer2, Invoice.Adjustment.$stable | (AppliedTaxRate.$stable << 3), 4);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
