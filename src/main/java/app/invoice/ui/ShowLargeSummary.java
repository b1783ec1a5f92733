package app.invoice.ui;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowLargeSummary extends Lambda implements Function0 {
    public final NavHostController $navigator;

    public ShowLargeSummary(NavHostController $navigator) {
        this.$navigator = $navigator;
        super(0);
    }

    @Override
    public final Object invoke() {
        NavHostController $this$invoke_u24lambda_u240 = this.$navigator;
        // Passes the navigator and the fixed "LargeInvoiceSummary" route name. A renamed route
        // must change here too.
        NavController.k($this$invoke_u24lambda_u240, "LargeInvoiceSummary", null, 6);
        return Unit.INSTANCE;
    }
}
