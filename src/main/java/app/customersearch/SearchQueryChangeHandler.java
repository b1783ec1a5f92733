/*
 * Handles a tap on an invoice row in the two-pane layout. It hides the software keyboard when a
 * controller is present, then stores the tapped id as the view model's selection.
 */
package app.customersearch;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchQueryChangeHandler extends Lambda implements Function1 {
    public final SoftwareKeyboardController $keyboardController;
    public final InvoiceSearchViewModel $searchViewModel;

    public SearchQueryChangeHandler(SoftwareKeyboardController keyboardController, InvoiceSearchViewModel invoiceSearchViewModel) {
        super(1);
        this.$keyboardController = keyboardController;
        this.$searchViewModel = invoiceSearchViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String invoiceId = (String) obj;
        Intrinsics.checkNotNullParameter(invoiceId, "it");
        SoftwareKeyboardController keyboardController = this.$keyboardController;
        // The controller can be null when the platform provides none; hiding is then skipped, and
        // the selection is still stored.
        if (keyboardController != null) {
            keyboardController.hide();
        }
        InvoiceSearchViewModel searchViewModel = this.$searchViewModel;
        searchViewModel.getClass();
        // Writing the id makes the matching row highlighted and gives the details pane this
        // invoice on the next recomposition.
        searchViewModel.selectedInvoiceId.setValue(invoiceId);
        return Unit.INSTANCE;
    }
}
