/*
 * Keeps the four arguments of one InvoiceContent call together with its changed flags. invoke
 * passes them back unchanged and in the same order: view model, padding, back callback, invoice
 * id.
 */
package app.invoice.detail;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts InvoiceScreenKt.InvoiceContent with the same arguments when its scope is invalidated.
 */
public final class InvoiceContentRestart extends Lambda implements Function2 {
    public final InvoiceDetailsViewModel viewModel;
    public final PaddingValues padding;
    public final Function0 onBackPressed;
    public final String invoiceId;
    /**
     * These flags describe all four arguments of the original call. Each restart sets bit 0 on a
     * copy before they are passed on.
     */
    public final int changed;

    /**
     * The constructor order matches the order of InvoiceContent's parameters, so invoke can
     * forward the fields one to one.
     */
    public InvoiceContentRestart(InvoiceDetailsViewModel viewModel, PaddingValues padding, Function0 onBackPressed, String invoiceId, int changed) {
        super(2);
        this.viewModel = viewModel;
        this.padding = padding;
        this.onBackPressed = onBackPressed;
        this.invoiceId = invoiceId;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changedArg is ignored. The composer comes from the runtime, and every other argument is
        // the stored value, with the flags forced by ORing 1 and then run through
        // updateChangedFlags.
        InvoiceScreenKt.InvoiceContent(this.viewModel, this.padding, this.onBackPressed, this.invoiceId, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
