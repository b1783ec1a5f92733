/*
 * Navigation callback with no arguments. Each time it is invoked, it asks the captured
 * NavHostController to navigate to the "LargeInvoiceAddItem" route, then returns Unit, so it fits
 * any slot that expects a Kotlin Function0.
 */
package app.invoice.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

public final class AddItemNavigation extends Lambda implements Function0 {
    public final NavHostController navigator;

    public AddItemNavigation(NavHostController navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        this.navigator.navigate("LargeInvoiceAddItem", null, null);
        return Unit.INSTANCE;
    }
}
