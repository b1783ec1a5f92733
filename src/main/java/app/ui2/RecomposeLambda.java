/*
 * Restart lambda for AppAlertDialog. It keeps every argument of one call, plus that call's changed
 * and defaults masks. When Compose re-runs the scope, it calls AppAlertDialog again with those
 * values and the new composer. Since AppAlertDialog stores its resolved dismiss title and color
 * here, a re-run gets them back together with the unchanged defaults mask.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeLambda extends Lambda implements Function2 {
    public final Function0<Unit> onCancel;
    public final long containerColor;
    public final String confirmButtonTitle;
    public final String dismissButtonTitle;
    public final String rationale;
    public final String title;
    /**
     * The caller's original flags, not the dirty mask AppAlertDialog builds from them.
     */
    public final int changed;
    public final int defaults;
    public final Function0<Unit> onConfirmed;
    public final Function0<Unit> onDismissRequest;

    /**
     * AppAlertDialog builds a new instance on each composition that ends with a scope, so these
     * final fields always reflect the latest call.
     */
    public RecomposeLambda(Function0<Unit> onDismissRequest, Function0<Unit> onCancel, Function0<Unit> onConfirmed, String title, String rationale, String confirmButtonTitle, String dismissButtonTitle, long containerColor, int changed, int defaults) {
        super(2);
        this.onDismissRequest = onDismissRequest;
        this.onCancel = onCancel;
        this.onConfirmed = onConfirmed;
        this.title = title;
        this.rationale = rationale;
        this.confirmButtonTitle = confirmButtonTitle;
        this.dismissButtonTitle = dismissButtonTitle;
        this.containerColor = containerColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed | 1 marks this as a re-entry; defaults stays the same, so a defaulted dismiss
        // title keeps the captured value unless getDefaultsInvalid() returns true.
        AppAlertDialogKt.AppAlertDialog(this.onDismissRequest, this.onCancel, this.onConfirmed, this.title, this.rationale, this.confirmButtonTitle, this.dismissButtonTitle, this.containerColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
