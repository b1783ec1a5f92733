/*
 * Lazy list item callback that draws the date sent row for the held InvoiceDetails and carries
 * over part of the flags stored at construction.
 */
package app.invoice.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class InvoiceNotesItemLambda extends Lambda implements Function3 {
    public final InvoiceDetails details;

    public final int changed;

    public InvoiceNotesItemLambda(InvoiceDetails invoiceDetails, int changedFlags) {
        super(3);
        this.details = invoiceDetails;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object num) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The group is skipped only when bits 0, 4 and 6 of intValue equal 16 and the composer
        // allows skipping; otherwise DateSentRow is drawn.
        if ((intValue & 81) != 16 || !composer2.getSkipping()) {
            // Mask 14 drops every bit of changed except bits 1-3; for example, changed 15 becomes
            // 14 before the InvoiceDetails stability value is ORed in.
            int childFlags = InvoiceDetails.$stable | (this.changed & 14);
            InvoiceScreenKt.DateSentRow(this.details, composer2, childFlags);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
