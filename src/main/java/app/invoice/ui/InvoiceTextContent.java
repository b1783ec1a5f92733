/*
 * Reruns ReferenceIdRow with a captured label and captured flags whenever the composer asks for
 * this piece to be drawn again.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InvoiceTextContent extends Lambda implements Function2 {
    public final String $label;
    public final int $$changed;

    public InvoiceTextContent(String label, int changed) {
        super(2);
        this.$label = label;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Number) changed).intValue();

        // The incoming flags are ignored; the captured flags, with the low bit forced on, go
        // through updateChangedFlags instead.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);

        InvoiceSummaryScreenKt.ReferenceIdRow(flags, currentComposer, this.$label);

        return Unit.INSTANCE;
    }
}
