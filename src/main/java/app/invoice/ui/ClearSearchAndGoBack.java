/*
 * Empties the search query held in an InvoiceSearchViewModel's mutableSearchQuery and then pops
 * the navigation back stack, as one zero-argument callback.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.customersearch.InvoiceSearchViewModel;
import androidx.navigation.NavHostController;

public final class ClearSearchAndGoBack extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The query is replaced with a new TextFieldValue rather than edited, so the previous text is
     * dropped completely.
     */
    public final InvoiceSearchViewModel $searchHandler;
    public final NavHostController $navController;

    public ClearSearchAndGoBack(InvoiceSearchViewModel searchHandler, NavHostController navController) {
        super(0);
        this.$searchHandler = searchHandler;
        this.$navController = navController;
    }

    @Override
    public final Unit invoke() {
        // The query is cleared first, then popBackStack() is called on the nav controller. Both run on every
        // call.
        this.$searchHandler.mutableSearchQuery.setValue(app.compose.TextFieldValueFactory.TextFieldValue("", 0L, 2));
        this.$navController.popBackStack();
        return Unit.INSTANCE;
    }
}
