package app.invoice.ui;

import android.widget.Toast;

import com.valvonix.swipesimple.R;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvoiceSentToast extends Lambda implements Function0 {
    public final InvoicesNavHost $activityHost;
    public final NavHostController $navigator;
    public final r0.b_2 $result;

    public InvoiceSentToast(InvoicesNavHost $activityHost, NavHostController $navigator, r0.b_2 $result) {
        super(0);
        this.$activityHost = $activityHost;
        this.$navigator = $navigator;
        this.$result = $result;
    }

    @Override
    public final Object invoke() {
        InvoicesNavHost $this$invoke_u24lambda_u240 = this.$activityHost;
        NavHostController $navigator = this.$navigator;
        // Duration 0 is Toast.LENGTH_SHORT. The toast is shown before navigating, using the host's
        // context.
        Toast.makeText($this$invoke_u24lambda_u240.X(), $this$invoke_u24lambda_u240.X().getString(R.string.invoice_sent), 0).show();
        int resultId = this.$result.a;
        // The result's id is passed on to navigateToInvoiceList.
        InvoicesNavHost.navigateToInvoiceList($this$invoke_u24lambda_u240, $navigator, resultId);
        return Unit.INSTANCE;
    }
}
