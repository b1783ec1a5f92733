/*
 * Back-navigation callback: each invocation pops the top entry of the captured NavHostController's
 * back stack and returns Unit.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;

public final class ClearInvoiceAction extends Lambda implements Function0 {
    public final NavHostController navigator;

    public ClearInvoiceAction(NavHostController navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // The Boolean from popBackStack, which is false when nothing was popped, is ignored.
        this.navigator.popBackStack();
        return Unit.INSTANCE;
    }
}
