/*
 * Restart block for CustomerName: it keeps the invoice details and the original flags so Compose
 * can call CustomerName again with the same data when its scope is invalidated.
 */
package app.invoice.detail;

import androidx.compose.runtime.Composer;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InvoiceDetailsHeaderWrapper extends Lambda implements Function2 {

    public final InvoiceDetails details;
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming flag is ignored; the saved flags get the lowest bit set to force
        // recomposition and are normalised by updateChangedFlags.
        int dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InvoiceScreenKt.CustomerName(this.details, composer, dirty);
        return Unit.INSTANCE;
    }

    public InvoiceDetailsHeaderWrapper(InvoiceDetails details, int changed) {
        super(2);
        this.details = details;
        this.changed = changed;
    }
}
