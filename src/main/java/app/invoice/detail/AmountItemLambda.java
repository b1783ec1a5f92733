/*
 * Lazy list item callback that draws the total amount row for the InvoiceDetails given at
 * construction, or skips its group. It holds only those details, so showing different details
 * takes a new instance.
 */
package app.invoice.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import app.invoice.ui2.TotalAmountRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class AmountItemLambda extends Lambda implements Function3 {
    public final InvoiceDetails details;

    public AmountItemLambda(InvoiceDetails invoiceDetails) {
        super(3);
        this.details = invoiceDetails;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object num) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Mask 81 keeps bits 0, 4 and 6; the total row is drawn unless they equal 16 and
        // composer2.getSkipping() holds.
        if ((intValue & 81) != 16 || !composer2.getSkipping()) {
            // getAmount() is read on each draw, and the child gets flags 0, so none of the
            // caller's bits are passed on.
            TotalAmountRow.showTotalAmount(this.details.getAmount(), composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
