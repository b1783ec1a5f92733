/*
 * Re-runs the action button row for recomposition. It captures the text, both callbacks and the
 * caller's changed flags, and on each invoke calls ResendDialogsKt.ActionButtonRow with them and
 * the given composer. The integer argument is unboxed and ignored; only the captured flags,
 * adjusted by updateChangedFlags, reach the row.
 */
package app.invoice.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InvoiceActionsSectionLambda extends Lambda implements Function2 {
    public final String text;
    public final Function0<Unit> onVoid;
    public final Function0<Unit> onResend;
    /**
     * Changed flags from the first call, reused unchanged on every invoke.
     */
    public final int changedFlags;

    public InvoiceActionsSectionLambda(String text, Function0<Unit> onVoid, Function0<Unit> onResend, int changedFlags) {
        super(2);
        this.text = text;
        this.onVoid = onVoid;
        this.onResend = onResend;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 is always set before RecomposeScopeImplKt.updateChangedFlags. For example, 2 becomes 3.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String actionText = this.text;
        Function0<Unit> function0 = this.onVoid;
        Function0<Unit> function02 = this.onResend;
        ResendDialogsKt.ActionButtonRow(actionText, function0, function02, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
