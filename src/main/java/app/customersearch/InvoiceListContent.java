/*
 * Renders one row of the two-pane results list. The invoice goes to InvoiceScreen.invoiceContent
 * with a SearchQueryChangeHandler as its click action. The row is marked selected only when its id
 * equals the view model's selectedInvoiceId. Because that state is read here, changing the
 * selection recomposes the rows.
 */
package app.customersearch;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;

import app.invoice.ui.InvoiceScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class InvoiceListContent extends Lambda implements Function3 {
    public final boolean $expanded;
    public final InvoiceSearchViewModel $searchViewModel;
    public final int $$dirty;
    public final SoftwareKeyboardController $keyboardController;

    public InvoiceListContent(boolean expanded, InvoiceSearchViewModel invoiceSearchViewModel, int dirty, SoftwareKeyboardController keyboardController) {
        super(3);
        this.$expanded = expanded;
        this.$searchViewModel = invoiceSearchViewModel;
        this.$$dirty = dirty;
        this.$keyboardController = keyboardController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object num) {
        InvoiceDetails invoiceDetails = (InvoiceDetails) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(invoiceDetails, "invoice");
        // Without caller information about the invoice, the composer decides: 4 if it changed, 2
        // if it is the same.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(invoiceDetails) ? 4 : 2;
        }
        // The row skips only when the masked flags equal 18 and the composer is skipping;
        // otherwise it is drawn again.
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // In LargeInvoiceSearchScreen's flags, expanded sits in bits 10–12. Shifting right by
            // 3 and masking with 896 moves them to bits 7–9, invoiceContent's third slot; for
            // example, 1024 becomes 128. The areEqual test is true for at most the row whose id
            // matches the selection.
            InvoiceScreen.invoiceContent(invoiceDetails, new SearchQueryChangeHandler(this.$keyboardController, this.$searchViewModel), this.$expanded, Intrinsics.areEqual(invoiceDetails.getId(), (String) this.$searchViewModel.selectedInvoiceId.getValue()), composer, (intValue & 14) | InvoiceDetails.$stable | ((this.$$dirty >> 3) & 896));
        }
        return Unit.INSTANCE;
    }
}
