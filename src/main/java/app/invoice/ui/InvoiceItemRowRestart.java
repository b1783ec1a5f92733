/*
 * Stores one cart item summary, the tax visibility flag and two int masks. invoke redraws that
 * single item row with them.
 */
package app.invoice.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.cart2.CartItemSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts InvoiceSummaryScreenKt.InvoiceItemRow with the same arguments when its scope is invalidated.
 */
public final class InvoiceItemRowRestart extends Lambda implements Function2 {
    public final CartItemSummary cartItemSummary;
    public final boolean showTax;
    public final int changed;
    /**
     * This mask is separate from changed and is passed to InvoiceItemRow exactly as stored, after
     * the composer and the flags.
     */
    public final int defaults;

    /**
     * The constructor takes the flags before defaults, which is also the order in which invoke
     * passes them.
     */
    public InvoiceItemRowRestart(CartItemSummary cartItemSummary, boolean showTax, int changed, int defaults) {
        super(2);
        this.cartItemSummary = cartItemSummary;
        this.showTax = showTax;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only changed gets bit 0 and goes through updateChangedFlags. defaults is forwarded
        // untouched, and changedArg is dropped.
        InvoiceSummaryScreenKt.InvoiceItemRow(this.cartItemSummary, this.showTax, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
