/*
 * Navigation callback with no arguments: each invocation asks the captured NavHostController to
 * open the "LargeEditInvoiceDetails" route with no options or extras, then returns Unit.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

public final class EditInvoiceDetailsNavigation extends Lambda implements Function0 {
    public final NavHostController navigator;

    public EditInvoiceDetailsNavigation(NavHostController navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        this.navigator.navigate("LargeEditInvoiceDetails", null, null);
        return Unit.INSTANCE;
    }
}
