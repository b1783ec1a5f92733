/*
 * Holds a tip prompt's changed flags, its change callback and its checked state, so invoke can
 * redraw TipPrompt with them.
 */
package app.invoice.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts InvoiceScreens.TipPrompt with the same arguments when its scope is invalidated.
 */
public final class TipPromptRestart extends Lambda implements Function2 {
    public final int changed;
    public final Function1 onCheckedChange;
    public final boolean checked;

    /**
     * The constructor order (flags, callback, checked) differs from TipPrompt's order. invoke
     * reorders the values to checked, callback, then flags.
     */
    public TipPromptRestart(int changed, Function1 onCheckedChange, boolean checked) {
        super(2);
        this.changed = changed;
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changedArg is ignored. The stored flags get bit 0 set by the OR and are rewritten by
        // updateChangedFlags before TipPrompt runs.
        InvoiceScreens.TipPrompt(this.checked, this.onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
