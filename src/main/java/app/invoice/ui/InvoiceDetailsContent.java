/*
 * Draws one invoice of a list. Given an InvoiceDetails, a Composer and a flag word, it calls
 * InvoiceScreen.invoiceContent with the invoice, the captured enabled flag, a remembered
 * StringCallbackWrapper around onInvoiceClick, and whether this invoice's id equals
 * selectedInvoiceId. The wrapper is rebuilt only when onInvoiceClick changes, so redraws for a new
 * selection keep the same click object.
 */
package app.invoice.ui;

import androidx.compose.runtime.Composer;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvoiceDetailsContent extends Lambda implements Function3 {
    public final Function1<String, Unit> onInvoiceClick;
    public final int changed;
    public final boolean enabled;
    public final String selectedInvoiceId;

    public InvoiceDetailsContent(Function1<? super String, Unit> onInvoiceClick, int changed, boolean enabled, String selectedInvoiceId) {
        super(3);
        this.onInvoiceClick = (Function1<String, Unit>) onInvoiceClick;
        this.changed = changed;
        this.enabled = enabled;
        this.selectedInvoiceId = selectedInvoiceId;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object invoiceDetails, Object composer, Object num) {
        InvoiceDetails invoiceDetails2 = (InvoiceDetails) invoiceDetails;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(invoiceDetails2, "invoice");
        // When the low bits of the flag word carry no information about the invoice, the composer
        // is asked: 4 is added if it reports a change, 2 if not. For example, a flag word of 16
        // with an unchanged invoice becomes 18.
        if ((intValue & 14) == 0) {
            intValue |= composer2.changed(invoiceDetails2) ? 4 : 2;
        }
        // A flag word of 18, as in the example above, masks to 18, so the body is skipped while
        // the composer is skipping.
        if ((intValue & 91) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startReplaceableGroup(1157296644);
            Function1<String, Unit> function1 = this.onInvoiceClick;
            boolean changed = composer2.changed(function1);
            Object rememberedValue = composer2.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new StringCallbackWrapper(function1);
                composer2.updateRememberedValue(rememberedValue);
            }
            composer2.endReplaceableGroup();
            // areEqual compares with null handling, so a null selectedInvoiceId matches only a
            // null id. The last argument combines the $stable value, the captured changed shifted
            // right by three and masked with 896, and the invoice bits masked with 14.
            InvoiceScreen.invoiceContent(invoiceDetails2, (Function1) rememberedValue, this.enabled, Intrinsics.areEqual(this.selectedInvoiceId, invoiceDetails2.getId()), composer2, InvoiceDetails.$stable | ((this.changed >> 3) & 896) | (intValue & 14));
        }
        return Unit.INSTANCE;
    }
}
