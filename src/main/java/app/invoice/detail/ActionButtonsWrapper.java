/*
 * Re-runs InvoiceContent with the arguments captured at construction, so Compose can restart that
 * call when its scope is invalidated. The composer passed in is forwarded, while the incoming flag
 * value is read and discarded.
 */
package app.invoice.detail;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionButtonsWrapper extends Lambda implements Function2 {

    public final InvoiceDetailsViewModel viewModel;
    public final PaddingValues modifier;
    public final Function0<Unit> onAction;
    public final String label;
    /**
     * Change flags of the original InvoiceContent call, kept so the restart can reuse them.
     */
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Sets the lowest bit, which makes Compose recompose rather than skip, and normalises the
        // flags through updateChangedFlags before reusing them.
        InvoiceScreenKt.InvoiceContent(this.viewModel, this.modifier, this.onAction, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    public ActionButtonsWrapper(InvoiceDetailsViewModel viewModel, PaddingValues modifier, Function0<Unit> onAction, String label, int changed) {
        super(2);
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.onAction = onAction;
        this.label = label;
        this.changed = changed;
    }
}
