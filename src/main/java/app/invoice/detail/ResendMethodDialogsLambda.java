/*
 * Keeps the view model and the caller's change flags so Compose can re-run InvoiceDetailScreen by
 * itself when that screen's scope is invalidated.
 */
package app.invoice.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Restart block that recomposes the invoice detail screen.
public final class ResendMethodDialogsLambda extends Lambda implements Function2 {
    public final InvoiceDetailsViewModel viewModel;
    public final int changed;

    public ResendMethodDialogsLambda(InvoiceDetailsViewModel invoiceDetailsViewModel, int changed) {
        super(2);
        this.viewModel = invoiceDetailsViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 forces the re-run not to skip. The incoming changedArg is read but ignored in
        // favour of the saved flags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InvoiceDetailScreenKt.InvoiceDetailScreen(this.viewModel, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
