/*
 * Callback run once an invoice has been sent. It shows a short toast with the invoice_sent string,
 * then navigates to the invoice list through InvoiceFragment.navigateToInvoiceList, passing an
 * index derived from the window width class. requireContext throws IllegalStateException if the
 * fragment is not attached, so this must run while the fragment is attached.
 */
package app.invoice.ui;

import app.ui2.WindowSizeClassExt;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;

import android.widget.Toast;

import com.valvonix.swipesimple.R;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvoiceSentToast extends Lambda implements Function0 {
    public final InvoiceFragment $activityHost;
    public final NavHostController $navigator;
    public final WindowSizeClass $result;

    public InvoiceSentToast(InvoiceFragment $activityHost, NavHostController $navigator, WindowSizeClass $result) {
        super(0);
        this.$activityHost = $activityHost;
        this.$navigator = $navigator;
        this.$result = $result;
    }

    @Override
    public final Object invoke() {
        InvoiceFragment $this$invoke_u24lambda_u240 = this.$activityHost;
        NavHostController $navigator = this.$navigator;
        // The toast is shown before navigating, using the host's
        // context.
        Toast.makeText($this$invoke_u24lambda_u240.requireContext(), $this$invoke_u24lambda_u240.requireContext().getString(R.string.invoice_sent), Toast.LENGTH_SHORT).show();
        // The captured WindowSizeClass is reduced to an int index before it is handed to the list
        // navigation.
        int resultId = WindowSizeClassExt.widthClassIndex(this.$result);
        InvoiceFragment.navigateToInvoiceList($this$invoke_u24lambda_u240, $navigator, resultId);
        return Unit.INSTANCE;
    }
}
