/*
 * Supplies an empty content body for a top app bar row: it only checks the RowScope receiver and
 * at most skips to its group end; CustomerSearchLambdas wraps its single INSTANCE.
 */
package app.customersearch;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class TopAppBarContent extends Lambda implements Function3 {
    public static final TopAppBarContent INSTANCE = new TopAppBarContent();

    @Override
    public final Object invoke(Object obj, Object composer, Object num) {
        RowScope topAppBarScope = (RowScope) obj;
        Composer composerImpl = (Composer) composer;
        int intValue = ((Number) num).intValue();
        // A null receiver throws here before the composer is touched.
        Intrinsics.checkNotNullParameter(topAppBarScope, "$this$TopAppBar");
        // Neither branch draws anything; mask 81 only decides whether skipToGroupEnd() is called, e.g. num 16
        // with getSkipping() true.
        if ((intValue & 81) == 16 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public TopAppBarContent() {
        super(3);
    }
}
