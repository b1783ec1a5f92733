/*
 * Keeps a button row's label, its confirm and cancel callbacks and its changed flags, so invoke
 * can call ActionButtonRow again with those exact values in the same order.
 */
package app.invoice.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts ResendDialogsKt.ActionButtonRow with the same arguments when its scope is invalidated.
 */
public final class ActionButtonRowRestart extends Lambda implements Function2 {
    public final String label;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    /**
     * These are the flags from the original call; each restart sets bit 0 on them and does not
     * change the stored value.
     */
    public final int changed;

    public ActionButtonRowRestart(String label, Function0 onConfirm, Function0 onCancel, int changed) {
        super(2);
        this.label = label;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The second argument is read and dropped. The flags come from the stored value with bit
        // 0, the Compose force bit, set by the OR and then passed through updateChangedFlags.
        ResendDialogsKt.ActionButtonRow(this.label, this.onConfirm, this.onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
