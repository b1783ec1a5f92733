/*
 * Lazy list item callback that draws the subtotal row for the InvoiceDetails given at
 * construction, or skips its group. Its argument order differs from the other item rows:
 * showSubtotal takes the flags first and the text last.
 */
package app.invoice.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import app.invoice.ui2.SubtotalRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class SubtotalItemLambda extends Lambda implements Function3 {
    public final InvoiceDetails details;

    public SubtotalItemLambda(InvoiceDetails invoiceDetails) {
        super(3);
        this.details = invoiceDetails;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object num) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if ((intValue & 81) != 16 || !composer2.getSkipping()) {
            // Passes the string from subtotalDisplayString(), while AmountItemLambda passes the
            // raw amount; drawn unless bits 0, 4 and 6 equal 16 and composer2.getSkipping() holds.
            SubtotalRow.showSubtotal(0, composer2, this.details.subtotalDisplayString());
        } else {
            // When the group is skipped, the subtotal row composed earlier stays in place and
            // subtotalDisplayString() is not called.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
