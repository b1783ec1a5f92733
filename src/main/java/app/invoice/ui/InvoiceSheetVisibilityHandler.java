/*
 * Callback that turns a sheet visibility flag into navigation on the captured nav controller,
 * using the host fragment's navigateToInvoiceList when the sheet is shown.
 */
package app.invoice.ui;

import app.ui2.WindowSizeClassExt;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives a Boolean. True opens the invoice list using the id read from stateHolder. False calls
 * popBackStack() on the nav controller.
 */
public final class InvoiceSheetVisibilityHandler extends Lambda implements Function1 {
    public final InvoiceFragment host;
    public final NavHostController navController;
    public final WindowSizeClass stateHolder;

    public InvoiceSheetVisibilityHandler(InvoiceFragment host, NavHostController navController, WindowSizeClass stateHolder) {
        super(1);
        this.host = host;
        this.navController = navController;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws a NullPointerException if the argument is null, and the cast fails for
        // any non-Boolean argument.
        boolean isVisible = (Boolean) obj;
        NavHostController navController = this.navController;
        if (isVisible) {
            // The value passed as invoiceId is whatever WindowSizeClassExt.widthClassIndex returns
            // for stateHolder.
            int invoiceId = WindowSizeClassExt.widthClassIndex(stateHolder);
            InvoiceFragment.navigateToInvoiceList(host, navController, invoiceId);
        } else {
            // The result of popBackStack is ignored, so nothing visible happens when there is
            // nothing to pop.
            navController.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
