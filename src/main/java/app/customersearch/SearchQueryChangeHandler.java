package app.customersearch;

import androidx.compose.ui.platform.b3_2;

/**
 * Despite its name, this handles a row click in the two-pane list: it stores the clicked invoice
 * id as the selection.
 */
public final class SearchQueryChangeHandler extends ml.k_2 implements ll.l_2 {
    public final b3_2 $keyboardController;
    public final InvoiceSearchViewModel $searchViewModel;

    public SearchQueryChangeHandler(b3_2 keyboardController, InvoiceSearchViewModel invoiceSearchViewModel) {
        super(1);
        this.$keyboardController = keyboardController;
        this.$searchViewModel = invoiceSearchViewModel;
    }

    @Override
    public final Object i(Object obj) {
        String invoiceId = (String) obj;
        ml.j_2.f(invoiceId, "it");
        b3_2 keyboardController = this.$keyboardController;
        // keyboardController may be null; its call is then skipped and the selection is still
        // stored.
        if (keyboardController != null) {
            keyboardController.b();
        }
        InvoiceSearchViewModel searchViewModel = this.$searchViewModel;
        searchViewModel.getClass();
        // Setting the id drives the details pane and the selected-row highlight in
        // LargeInvoiceSearchScreen.
        searchViewModel.selectedInvoiceId.setValue(invoiceId);
        return al.n_2.a;
    }
}
