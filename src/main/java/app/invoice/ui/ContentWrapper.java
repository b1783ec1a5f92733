/*
 * Acts as a two-argument composable function that draws InvoiceFormScreen.InvoiceDetailsButton
 * again with the content callback and flags captured at construction.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentWrapper extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> $content;
    /**
     * Flags from the first call. Invoke sets bit 0 on them each time, so 6 becomes 7 before
     * updateChangedFlags.
     */
    public final int $$changed;

    /**
     * Takes the flags first and the content second, which is the reverse of the field order.
     */
    public ContentWrapper(int changed, Function0 content) {
        super(2);
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        changed.intValue();
        // Re-invokes ActionContent with the captured flags plus bit 0, passed through RecomposeScopeImplKt.updateChangedFlags.
        // The incoming changed value is ignored.
        InvoiceFormScreen.InvoiceDetailsButton(this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
