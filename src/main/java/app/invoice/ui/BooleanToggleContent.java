/*
 * Restart body for InvoiceScreens.TipPrompt. It keeps the checked value, the change callback and
 * the flags from one call, and each invoke with a Composer repeats that call with the same three
 * values.
 */
package app.invoice.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.ui.modifiers.CollectionUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class BooleanToggleContent extends Lambda implements Function2 {
    public final boolean $checked;
    public final Function1<Boolean, Unit> $onCheckedChange;
    /**
     * Flags captured from the first TipPrompt call; every invoke reuses them rather than
     * recomputing them.
     */
    public final int changed;

    public BooleanToggleContent(int changed, Function1 onCheckedChange, boolean checked) {
        super(2);
        this.$checked = checked;
        this.$onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags sent on always have bit 0 set before RecomposeScopeImplKt.updateChangedFlags is applied. The
        // incoming integer is ignored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InvoiceScreens.TipPrompt(this.$checked, this.$onCheckedChange, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
