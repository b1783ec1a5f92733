/*
 * Lazy list item callback that draws the due date row for the ZonedDateTime given at construction.
 * It does no formatting itself and hands the date to DueDateRow unchanged.
 */
package app.invoice.detail;

import java.time.ZonedDateTime;
import app.invoice.ui2.DueDateRowKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class DateItemLambda extends Lambda implements Function3 {
    public final ZonedDateTime dateTime;

    public DateItemLambda(ZonedDateTime zonedDateTime) {
        super(3);
        this.dateTime = zonedDateTime;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object num) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Mask 81 keeps bits 0, 4 and 6; the due date row is drawn unless they equal 16 and
        // composer2.getSkipping() holds.
        if ((intValue & 81) != 16 || !composer2.getSkipping()) {
            // The child gets the fixed flags value 8, whatever intValue holds.
            DueDateRowKt.DueDateRow(this.dateTime, composer2, 8);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
