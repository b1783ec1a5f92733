/*
 * Lazy list item that renders DueDateRow for a ZonedDateTime fixed at construction. The field is
 * final, so showing a different date needs a new InvoiceDateItem.
 */
package app.invoice.ui;

import kotlin.Unit;
import app.invoice.ui2.DueDateRowKt;
import java.time.ZonedDateTime;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class InvoiceDateItem extends Lambda implements Function3 {
    public final ZonedDateTime date;

    public InvoiceDateItem(ZonedDateTime zonedDateTime) {
        super(3);
        this.date = zonedDateTime;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LazyItemScope item = (LazyItemScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips only when the flags masked with 81 equal 16 and the composer allows skipping.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The stored date and a fixed flags value of 8 are the only inputs to DueDateRow.
            DueDateRowKt.DueDateRow(this.date, composer, 8);
        }
        return Unit.INSTANCE;
    }
}
