/*
 * A no-argument action that navigates the captured controller to the CreateLargeInvoice route,
 * with null navigation options and null navigator extras. Without options, each call pushes a new
 * back-stack entry.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class NavigateCreateLargeInvoiceAction extends Lambda implements Function0 {
    public final NavHostController $navigator;

    public NavigateCreateLargeInvoiceAction(final NavHostController navigator) {
        super(0);
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke() {
        this.$navigator.navigate("CreateLargeInvoice", null, null);
        return Unit.INSTANCE;
    }
}
