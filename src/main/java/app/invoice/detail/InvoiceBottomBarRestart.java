/*
 * Stores the view model and changed flags from one InvoiceBottomBar call, and invoke calls the
 * bottom bar again with the same view model instance.
 */
package app.invoice.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts InvoiceScreenKt.InvoiceBottomBar with the same arguments when its scope is invalidated.
 */
public final class InvoiceBottomBarRestart extends Lambda implements Function2 {
    public final InvoiceDetailsViewModel viewModel;
    /**
     * These are the flags from the original call. Bit 0 is ORed onto a copy, not onto this field.
     */
    public final int changed;

    public InvoiceBottomBarRestart(InvoiceDetailsViewModel viewModel, int changed) {
        super(2);
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The int from the runtime is unboxed and dropped. The stored flags, with bit 0 forced, go
        // through updateChangedFlags first.
        InvoiceScreenKt.InvoiceBottomBar(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
