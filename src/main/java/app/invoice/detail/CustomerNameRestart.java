/*
 * Holds the invoice details and changed flags from one CustomerName call, and invoke replays that
 * call against whichever composer the runtime supplies.
 */
package app.invoice.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts InvoiceScreenKt.CustomerName with the same arguments when its scope is invalidated.
 */
public final class CustomerNameRestart extends Lambda implements Function2 {
    public final InvoiceDetails details;
    /**
     * These are the flags of the original call. The OR below sets bit 0 on a copy, so the field
     * keeps its first value across repeated restarts.
     */
    public final int changed;

    public CustomerNameRestart(InvoiceDetails details, int changed) {
        super(2);
        this.details = details;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming int is ignored. Only the stored flags, forced with bit 0 and adjusted by
        // updateChangedFlags, reach DateSentRow's sibling CustomerName.
        InvoiceScreenKt.CustomerName(this.details, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
