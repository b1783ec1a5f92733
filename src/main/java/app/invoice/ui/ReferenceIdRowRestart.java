/*
 * Keeps a reference id string and changed flags, so invoke can call ReferenceIdRow again with that
 * id.
 */
package app.invoice.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts InvoiceSummaryScreenKt.ReferenceIdRow with the same arguments when its scope is invalidated.
 */
public final class ReferenceIdRowRestart extends Lambda implements Function2 {
    public final String referenceId;
    public final int changed;

    public ReferenceIdRowRestart(String referenceId, int changed) {
        super(2);
        this.referenceId = referenceId;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ReferenceIdRow takes the flags first, then the composer, then the id, unlike the stored
        // field order. The flags have bit 0 set and pass through updateChangedFlags.
        InvoiceSummaryScreenKt.ReferenceIdRow(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.referenceId);
        return Unit.INSTANCE;
    }
}
