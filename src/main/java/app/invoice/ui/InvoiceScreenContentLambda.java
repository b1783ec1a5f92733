/*
 * Holds the arguments of one InvoiceItemRow call so the row can be composed again with the same
 * item, flag and dirty mask.
 */
package app.invoice.ui;

import app.cart2.CartItemSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InvoiceScreenContentLambda extends Lambda implements Function2 {
    public final CartItemSummary item;
    public final boolean isDeviceBluetoothRateBlocked;
    public final int changed;
    public final int dirty;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // Bit 0 is set on the stored flags, and the result goes through
        // RecomposeScopeImplKt.updateChangedFlags before the row is called again.
        InvoiceSummaryScreenKt.InvoiceItemRow(this.item, this.isDeviceBluetoothRateBlocked, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.dirty);
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public InvoiceScreenContentLambda(CartItemSummary cartItemSummary, boolean isDeviceBluetoothRateBlocked, int changed, int dirty) {
        super(2);
        this.item = cartItemSummary;
        this.isDeviceBluetoothRateBlocked = isDeviceBluetoothRateBlocked;
        this.changed = changed;
        this.dirty = dirty;
    }
}
