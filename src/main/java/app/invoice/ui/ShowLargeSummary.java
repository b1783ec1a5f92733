/*
 * Callback that navigates $navigator to the "LargeInvoiceSummary" route.
 */
package app.invoice.ui;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowLargeSummary extends Lambda implements Function0 {
    public final NavHostController $navigator;

    public ShowLargeSummary(NavHostController $navigator) {
        super(0);
        this.$navigator = $navigator;
    }

    @Override
    public final Object invoke() {
        NavHostController $this$invoke_u24lambda_u240 = this.$navigator;
        // Passing no NavOptions or extras pushes a new entry on every call, so repeated calls
        // stack copies of the summary.
        $this$invoke_u24lambda_u240.navigate("LargeInvoiceSummary", null, null);
        return Unit.INSTANCE;
    }
}
