/*
 * A no-argument callback bound to one NavHostController; running it navigates back one entry on
 * that controller.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;

public final class InvoiceStoreRefresh extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Fixed at construction, so every call acts on the controller the callback was built with.
     */
    public final NavHostController invoiceStore;

    public InvoiceStoreRefresh(NavHostController invoiceStore) {
        super(0);
        this.invoiceStore = invoiceStore;
    }

    @Override
    public Unit invoke() {
        // Every invocation calls popBackStack() on the store. Nothing is checked first.
        this.invoiceStore.popBackStack();
        return Unit.INSTANCE;
    }
}
