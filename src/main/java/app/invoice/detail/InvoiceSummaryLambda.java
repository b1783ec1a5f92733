/*
 * Two-argument callback that draws the customer name for the held InvoiceDetails, ignoring the int
 * it is called with and using the flags captured at construction instead.
 */
package app.invoice.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InvoiceSummaryLambda extends Lambda implements Function2 {
    public final InvoiceDetails details;

    public final int changed;

    public InvoiceSummaryLambda(InvoiceDetails invoiceDetails, int changedFlags) {
        super(2);
        this.details = invoiceDetails;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Number) num).intValue();
        // changed | 1 sets bit 0 before updateChangedFlags runs; for example, stored flags 6
        // become 7 before conversion.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InvoiceScreenKt.CustomerName(this.details, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
