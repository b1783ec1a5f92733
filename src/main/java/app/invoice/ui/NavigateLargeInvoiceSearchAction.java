/*
 * A no-argument action that navigates the captured controller to the LargeInvoiceSearch route,
 * with null options and extras. Without options, each call pushes another entry onto the back
 * stack.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class NavigateLargeInvoiceSearchAction extends Lambda implements Function0 {
    public final NavHostController $navigator;

    public NavigateLargeInvoiceSearchAction(final NavHostController navigator) {
        super(0);
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke() {
        this.$navigator.navigate("LargeInvoiceSearch", null, null);
        return Unit.INSTANCE;
    }
}
