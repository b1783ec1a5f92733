/*
 * Renders one row of the compact search results. Given an invoice, a composer and change flags, it
 * draws the invoice through InvoiceScreen.invoiceContent, always with false as the fourth
 * argument. The click callback is wrapped in an InvoiceClickHandler. That handler is remembered in
 * a replaceable group and rebuilt only when the callback changes, so recompositions reuse one
 * instance.
 */
package app.customersearch;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;

import app.invoice.ui.InvoiceScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class InvoiceItemContent extends Lambda implements Function3 {
    public final Function1<String, Unit> $onInvoiceClicked;
    public final int $$dirty;
    public final boolean $expanded;

    public InvoiceItemContent(int dirty, Function1 onInvoiceClicked, boolean expanded) {
        super(3);
        this.$onInvoiceClicked = onInvoiceClicked;
        this.$$dirty = dirty;
        this.$expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object num) {
        InvoiceDetails invoiceDetails = (InvoiceDetails) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(invoiceDetails, "invoice");
        // When the caller's bits for the invoice (bits 1–3, mask 14) are all zero, the composer is
        // asked instead, and 4 (changed) or 2 (same) is stored in those bits.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(invoiceDetails) ? 4 : 2;
        }
        // Skipping needs both the row's own bit and a bit from the caller. For example, incoming
        // 16 with an unchanged invoice gives 18, and 18 & 91 is 18, so a skipping composer jumps
        // ahead. Incoming 0 gives only 2, so the row is drawn again.
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(1157296644);
            Function1<String, Unit> onInvoiceClicked = this.$onInvoiceClicked;
            boolean changed = composer.changed(onInvoiceClicked);
            Object remembered = composer.rememberedValue();
            // Composer's Empty marker means nothing is remembered in this slot yet, so the first
            // composition always builds the handler.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new InvoiceClickHandler(onInvoiceClicked);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            // The invoice's own bits go through unchanged. 3072 sets bits 10 and 11 for the fourth
            // slot, which gets the literal false. Bits 7–9 (mask 896) of the screen's flags line
            // up with invoiceContent's third slot, which holds expanded.
            InvoiceScreen.invoiceContent(invoiceDetails, (Function1) remembered, this.$expanded, false, composer, (intValue & 14) | (InvoiceDetails.$stable | 3072) | (this.$$dirty & 896));
        }
        return Unit.INSTANCE;
    }
}
